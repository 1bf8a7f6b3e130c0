// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend of a chart: one color box and one text per entry. */
public class Legend extends ComponentBase {

    public enum LegendPosition {
        BELOW_CHART_RIGHT, BELOW_CHART_CENTER
    }

    protected LegendPosition position;
    protected List<Integer> customColors;
    protected List<String> customLabels;
    protected float formSize;
    protected float formToTextSpace;
    protected float xEntrySpace;
    protected boolean wordWrapEnabled;

    public void setCustom(List<Integer> colors, List<String> labels) {
        customColors = new ArrayList<>(colors);
        customLabels = new ArrayList<>(labels);
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
