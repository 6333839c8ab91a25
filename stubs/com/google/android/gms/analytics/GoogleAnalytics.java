// Stand-in for Google Analytics (not rebuilt): hands out the one tracker.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
    private final Tracker tracker = new Tracker();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** The tracker; the configuration resource is not read. */
    public Tracker newTracker(int xmlRes) {
        return tracker;
    }
}
