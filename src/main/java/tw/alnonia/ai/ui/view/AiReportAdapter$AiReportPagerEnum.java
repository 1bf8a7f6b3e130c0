package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.R;

/**
 * Pages of the report pager, in declaration order, each pairing a title string with a layout.
 * getPosition returns the ordinal, so REVIEWS is page 0 and ANALYSIS is page 1.
 */
public enum AiReportAdapter$AiReportPagerEnum {
    REVIEWS(R.string.txt_ai_reviews, R.layout.view_reviews),
    ANALYSIS(R.string.txt_ai_analysis, R.layout.view_analysis);

    AiReportAdapter$AiReportPagerEnum(int titleId, int layoutId) {
        this.titleId = titleId;
        this.layoutId = layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getPosition() {
        return ordinal();
    }

    private int titleId;
    private int layoutId;
}
