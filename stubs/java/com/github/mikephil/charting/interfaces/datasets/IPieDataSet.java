// Stand-in for MPAndroidChart 2.2.x (not served by any registry), written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set a pie chart can show. */
public interface IPieDataSet {
}
