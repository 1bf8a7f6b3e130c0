// Stand-in for Google Analytics (play-services-analytics, not served by any registry), written from the app's callers.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each hit it is sent, with the screen name set at that time. */
public class Tracker {
    private final int configResId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("screenName", screenName);
        hits.add(hit);
    }
}
