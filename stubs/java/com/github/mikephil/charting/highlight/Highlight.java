// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.highlight;

/** A selected value of a chart. */
public class Highlight {
}
