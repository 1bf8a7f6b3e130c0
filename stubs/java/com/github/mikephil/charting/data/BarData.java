// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

/** The data of a bar chart. */
public class BarData extends ChartData<IBarDataSet> {

    public BarData(String[] xVals, List<IBarDataSet> dataSets) {
        super(Arrays.asList(xVals), dataSets);
    }

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
