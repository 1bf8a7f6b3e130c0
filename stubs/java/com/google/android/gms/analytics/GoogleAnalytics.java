// Stand-in for Google Analytics (play-services-analytics, not served by any registry), written from the app's callers.
package com.google.android.gms.analytics;

import android.content.Context;

/** Hands out trackers. There is no network: hits stay in memory in their tracker. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A tracker configured by the given xml resource. */
    public synchronized Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }

    /** Nothing is queued for upload, so there is nothing to dispatch. */
    public void dispatchLocalHits() {
    }
}
