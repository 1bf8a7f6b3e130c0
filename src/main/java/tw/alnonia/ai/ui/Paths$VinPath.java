package tw.alnonia.ai.ui;

import flow.path.Path;

public class Paths$VinPath extends Path {
    /**
     * May be null when reached through OptionalVinPath's no-argument constructor.
     */
    public final String vin;

    public Paths$VinPath(String vin) {
        this.vin = vin;
    }
}
