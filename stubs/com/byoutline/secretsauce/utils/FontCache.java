// Replaces secretsauce's font loader: Typefaces from assets/fonts/, cached by name.
package com.byoutline.secretsauce.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface get(String fontName, Context context) {
        Typeface typeface = CACHE.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            CACHE.put(fontName, typeface);
        }
        return typeface;
    }
}
