// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.animation;

/** Names of the easing curves a chart animation can take. */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
