package tw.alnonia.ai.ui;

public abstract class Paths$HomePath extends Paths$MasterDetailPath {
    public final int variant;

    protected Paths$HomePath(int variant) {
        this.variant = variant;
    }

    /**
     * Every subclass shares this one home, whatever its own variant.
     */
    @Override public Paths$MasterDetailPath home() {
        return new Paths$Home();
    }

    /**
     * Needs the same concrete class and variant, so another HomePath subclass never equals
     * Paths$Home.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Paths$HomePath homePath = (Paths$HomePath) o;

        return variant == homePath.variant;

    }

    /**
     * Matches equals: equal paths have the same variant and so the same hash.
     */
    @Override public int hashCode() {
        return variant;
    }
}
