package tw.alnonia.ai.ui;

import flow.path.Path;

public abstract class Paths$MasterDetailPath extends Path {
    /**
     * Subclasses return the path that isHome compares against with equals.
     */
    public abstract Paths$MasterDetailPath home();

    // True when this path equals its own home path
    public final boolean isHome() {
        return equals(home());
    }
}
