// Stand-in for Google Analytics' tracker (not rebuilt): records and logs each hit it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Every hit sent, in order, with the app and screen names of the moment. */
    public final List<Map<String, String>> hits = new ArrayList<>();
    private String appName;
    private String screenName;

    Tracker() {
    }

    /** The stand-in reports no exceptions. */
    public void enableExceptionReporting(boolean enabled) {
    }

    public void setAppName(String name) {
        appName = name;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<>(hit);
        if (appName != null) {
            copy.put("appName", appName);
        }
        if (screenName != null) {
            copy.put("screenName", screenName);
        }
        hits.add(copy);
        Log.i("Tracker", copy.toString());
    }
}
