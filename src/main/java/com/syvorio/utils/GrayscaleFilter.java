/*
 * Holds one shared ColorMatrixColorFilter whose saturation is zero, so it draws colors as gray.
 * getInstance creates it on first use, and later calls return the same object.
 */
package com.syvorio.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class GrayscaleFilter {
    private static GrayscaleFilter instance;

    private final ColorMatrixColorFilter filter;

    public static GrayscaleFilter getInstance() {
        if (instance == null) {
            instance = new GrayscaleFilter();
        }
        return instance;
    }

    private GrayscaleFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 removes all color, whereas 1 would leave colors unchanged.
        colorMatrix.setSaturation(0);
        filter = new ColorMatrixColorFilter(colorMatrix);
    }

    public ColorMatrixColorFilter getFilter() {
        return filter;
    }
}
