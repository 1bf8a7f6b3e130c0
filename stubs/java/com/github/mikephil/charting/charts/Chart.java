// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view that keeps its data and settings. This stand-in draws nothing.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected String description;
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected Highlight[] highlighted;
    protected OnChartValueSelectedListener selectionListener;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    /**
     * Starts at 0 in this stub, while the library starts it at 0.9.
     */
    protected float dragDecelerationFrictionCoef;
    protected final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /**
     * Stores the value as given, while the library clamps it: a negative value becomes 0, and 1 or
     * more becomes 0.999.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /**
     * Keeps the four offsets as passed, while the library converts each one from dp to pixels.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Nothing is drawn, so the values show at once: this only redraws. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }
}
