/*
 * Loads a URL into an ImageView with Picasso, showing the error resource as the placeholder while
 * loading. When the URL is null or empty, it sets that resource directly instead, and a null
 * target does nothing.
 */
package com.syvorio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader extends com.byoutline.secretsauce.utils.ViewUtils {
    public static void load(String url, ImageView target, Context context, int error) {
        if (target != null) {
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(context)
                        .load(url).placeholder(error)
                        .into(target);
            } else {
                target.setImageResource(error);
            }
        }
    }
}
