// Replaces secretsauce's log helper: the error log this app calls.
package com.byoutline.secretsauce.utils;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
