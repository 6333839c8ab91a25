// Stand-in for Fabric (not rebuilt): "starts" its kits by logging them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class c_2 {
    private final h[] kits;
    private final boolean debuggable;

    c_2(h[] kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static c_2 a(c_2 fabric) {
        Log.i("Fabric", "started, kits " + Arrays.toString(fabric.kits) + ", debuggable " + fabric.debuggable);
        return fabric;
    }

    /** Builder; the context is not needed by the stand-in. */
    public static class a_2 {
        private h[] kits = new h[0];
        private boolean debuggable;

        public a_2(Context context) {
        }

        public a_2 a(h[] kits) {
            this.kits = kits;
            return this;
        }

        public a_2 a(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public c_2 a() {
            return new c_2(kits, debuggable);
        }
    }
}
