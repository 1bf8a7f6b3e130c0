package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_scan)
public class Paths$Scan extends Paths$OptionalVinPath {
    /**
     * Leaves vin null through OptionalVinPath's no-argument constructor.
     */
    public Paths$Scan() {}

    public Paths$Scan(String vin) {
        super(vin);
    }
}
