package tw.alnonia.ai.ui;

/**
 * Not instantiable; each screen path is its own top-level class named Paths$...
 */
public final class Paths {

    private Paths() {
        // prevent creating an instance
    }
}
