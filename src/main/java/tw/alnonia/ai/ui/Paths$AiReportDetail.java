package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_ai_report_detail)
public class Paths$AiReportDetail extends Paths$VinPath {
    /**
     * Stored as passed; null is not rejected here, unlike fromValue.
     */
    public final Paths$Type type;

    public Paths$AiReportDetail(String vin, Paths$Type type) {
        super(vin);
        this.type = type;
    }
}
