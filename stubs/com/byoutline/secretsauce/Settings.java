// Replaces secretsauce's settings call: keeps the debug flag, the application context and the default font.
package com.byoutline.secretsauce;

import android.content.Context;

import com.squareup.otto.Bus;

public final class Settings {
    private static boolean debug;
    private static Context context;
    private static String defaultFont;

    private Settings() {
    }

    /**
     * containerViewId, bus and the last argument are ignored: nothing here uses them (the bus is
     * read from the core component that BaseApp keeps).
     */
    public static void set(Context ctx, boolean isDebug, int containerViewId, Bus bus, String defaultFontName,
                         Object unused) {
        context = ctx.getApplicationContext();
        debug = isDebug;
        defaultFont = defaultFontName;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Context getContext() {
        return context;
    }

    public static String getDefaultFont() {
        return defaultFont;
    }
}
