package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_obd)
public class Paths$Obd extends Paths$OptionalVinPath {
    /**
     * Leaves vin null through OptionalVinPath's no-argument constructor.
     */
    public Paths$Obd() {}

    public Paths$Obd(String vin) {
        super(vin);
    }
}
