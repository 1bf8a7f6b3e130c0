package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_driving)
public class Paths$Driving extends Paths$OptionalVinPath {
    /**
     * Leaves vin null through OptionalVinPath's no-argument constructor.
     */
    public Paths$Driving() {}

    public Paths$Driving(String vin) {
        super(vin);
    }
}
