// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bars of a bar chart; each may be stacked. */
public class BarDataSet extends BaseDataSet<BarEntry> implements IBarDataSet {
    protected String[] stackLabels = new String[0];
    protected int highLightAlpha;
    protected float barSpacePercent;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels.clone();
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }
}
