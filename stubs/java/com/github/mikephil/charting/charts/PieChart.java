// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** A pie chart, optionally with a hole (a donut). */
public class PieChart extends Chart<PieData> {
    protected boolean usePercentValues;
    protected boolean drawHoleEnabled = true;
    protected int holeColor;
    /**
     * Starts at 0 in this stub, as does the transparent circle radius, while the library starts
     * them at 50 and 55 percent.
     */
    protected float holeRadius;
    protected int transparentCircleColor;
    protected int transparentCircleAlpha;
    protected float transparentCircleRadius;
    protected boolean drawCenterText = true;
    protected float rotationAngle;
    protected boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Stored as given, while the library also keeps a normalized copy of the angle in the range 0
     * to 360 degrees.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }
}
