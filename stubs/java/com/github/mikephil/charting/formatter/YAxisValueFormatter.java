// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/** Turns a y axis label value into its text. */
public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
