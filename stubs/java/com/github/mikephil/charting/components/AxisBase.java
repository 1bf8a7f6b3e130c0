// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.components;

/** Settings shared by the x and y axes. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected float gridLineWidth;
    protected float axisMinValue;
    protected float axisMaxValue;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }
}
