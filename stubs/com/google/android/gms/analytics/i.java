// Stand-in for Google Analytics' tracker (not rebuilt): records and logs each hit it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    /** Every hit sent, in order, with the app and screen names of the moment. */
    public final List<Map<String, String>> hits = new ArrayList<>();
    private String appName;
    private String screenName;

    i() {
    }

    /** Exception reporting: the stand-in reports no exceptions. */
    public void c(boolean enabled) {
    }

    public void b(String name) {
        appName = name;
    }

    public void a(String name) {
        screenName = name;
    }

    public void a(Map<String, String> hit) {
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
