// Replaces secretsauce's view and toast helpers: only the members this app calls.
package com.byoutline.secretsauce.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.byoutline.secretsauce.Settings;

public class ViewUtils {
    private static final String TAG = "secretsauce";

    protected ViewUtils() {
    }

    /** Sets the text; a null view does nothing. */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Hides the view when the text is empty, else shows it with the text. */
    public static void setOptionalText(TextView view, String text) {
        if (view == null) {
            return;
        }
        setVisible(view, !TextUtils.isEmpty(text));
        view.setText(text);
    }

    /** VISIBLE or GONE; a null view does nothing. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A short toast of a string resource. */
    public static void showToast(int stringRes) {
        Context context = Settings.getContext();
        if (context == null) {
            Log.w(TAG, "toast before settings: " + stringRes);
            return;
        }
        toast(context.getString(stringRes), Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, boolean longDuration) {
        toast(message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** A toast only when the settings say debug; otherwise only logged. */
    public static void showDebugToast(String message) {
        Log.d(TAG, String.valueOf(message));
        if (Settings.isDebug()) {
            toast(message, Toast.LENGTH_SHORT);
        }
    }

    /** Shown from the main thread, since callers may be on a loading thread. */
    private static void toast(final String message, final int duration) {
        final Context context = Settings.getContext();
        if (context == null) {
            Log.w(TAG, "toast before settings: " + message);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
