package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_ai_report)
public class Paths$AiReport extends Paths$VinPath {
    public Paths$AiReport(String vin) {
        super(vin);
    }
}
