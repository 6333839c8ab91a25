// Stand-in for Google Analytics (not rebuilt): hands out the one tracker.
package com.google.android.gms.analytics;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();
    private final i tracker = new i();

    private e() {
    }

    public static e a(Context context) {
        return INSTANCE;
    }

    /** The tracker; the configuration resource is not read. */
    public i a(int xmlRes) {
        return tracker;
    }
}
