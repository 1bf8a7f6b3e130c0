// Stand-in for CircleProgressView (at.grabner.circleprogress, not served by any registry), written from the app's callers.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the value (0 to 100), or, while spinning, shows a
 * bar of fixed length going round.
 */
public class CircleProgressView extends View {
    /**
     * The maximum is fixed at 100 in this stub, whereas the library lets callers change it with
     * setMaxValue.
     */
    private static final float MAX_VALUE = 100f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private float value;
    private boolean spinning;
    private float spinningBarLength = 40f;
    private float spinSpeed = 3f;
    private float spinAngle;

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    /**
     * This stub passes the attribute set only to View and ignores the library's own XML
     * attributes, which the real view reads for colors, widths and values.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(33, 150, 243));
    }

    /** Sets the filled part, clamped to 0..100. */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    /** Length of the spinning bar, in degrees. */
    public void setSpinningBarLength(float barLength) {
        spinningBarLength = barLength;
    }

    /** Degrees the spinning bar moves per frame. */
    public void setSpinSpeed(float speed) {
        spinSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            canvas.drawArc(bounds, spinAngle - 90, spinningBarLength, false, barPaint);
            spinAngle = (spinAngle + spinSpeed) % 360;
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(bounds, -90, 360 * value / MAX_VALUE, false, barPaint);
        }
    }
}
