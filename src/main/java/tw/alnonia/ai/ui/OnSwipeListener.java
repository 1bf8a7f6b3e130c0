/*
 * Turns touch events into directional swipe callbacks: onTouch passes each event to a gesture
 * detector that reports back to this same object, onDown claims every gesture, and onFling picks a
 * direction from the larger axis of movement. Subclasses override the four empty swipe hooks to
 * react.
 */
package tw.alnonia.ai.ui;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that detects fling gestures in four directions.
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final GestureDetectorCompat gestureDetector;

    public OnSwipeListener(final Context context) {
        gestureDetector = new GestureDetectorCompat(context, this);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Returning true makes onTouch report the down event as consumed, so the view keeps
        // delivering the rest of the gesture and onFling can fire.
        return true;
    }

    @Override
    public boolean onFling(final MotionEvent event1, final MotionEvent event2, final float velocityX,
                           final float velocityY) {
        // Both limits are 100, in pixels and pixels per second. Example: a fling from (0,0) to
        // (150,40) with velocityX 300 has |dx| 150 over |dy| 40 and passes both limits, so
        // onSwipeRight runs; a 60-pixel fling runs no hook but still returns true.
        final float SWIPE_MIN_DISTANCE = 100;
        final float SWIPE_THRESHOLD_VELOCITY = 100;

        boolean result = false;
        // Any exception is printed and leaves the result false, so the touch is reported as not
        // handled.
        try {
            float distanceY = event2.getY() - event1.getY();
            float distanceX = event2.getX() - event1.getX();
            // Equal horizontal and vertical distances fall to the vertical branch.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (Math.abs(distanceX) > SWIPE_MIN_DISTANCE &&
                        Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                }
            } else {
                if (Math.abs(distanceY) > SWIPE_MIN_DISTANCE &&
                        Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    if (distanceY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
