// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The x labels and data sets of a chart, with how their values are written. */
public abstract class ChartData<T> {
    protected final List<String> xVals;
    protected final List<T> dataSets;
    protected ValueFormatter valueFormatter;
    protected int valueTextColor;
    protected float valueTextSize;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = new ArrayList<>(xVals);
        this.dataSets = new ArrayList<>(dataSets);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
