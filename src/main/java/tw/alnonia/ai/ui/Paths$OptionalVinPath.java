package tw.alnonia.ai.ui;

public class Paths$OptionalVinPath extends Paths$VinPath {
    /**
     * Passes null on purpose; code reading vin from these paths must handle null.
     */
    public Paths$OptionalVinPath() {
        super(null);
    }

    public Paths$OptionalVinPath(String vin) {
        super(vin);
    }
}
