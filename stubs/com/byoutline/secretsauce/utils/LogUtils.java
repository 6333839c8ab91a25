// Replaces secretsauce's log helper: the error log this app calls.
package com.byoutline.secretsauce.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
