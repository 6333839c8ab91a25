/*
 * Rate-prompt logic over a private SharedPreferences file named apprater. appLaunched counts
 * launches and stamps the first one; once both thresholds are met, showRateDialog offers three
 * choices. Rate now and Never set dont_show_again, after which appLaunched returns at once. Later
 * resets the count and the start time. rateNow opens the store listing through a market URI and
 * falls back to the https page.
 */
package com.syvorio.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.syvorio.R;
import com.syvorio.analytics.AnalyticsHelper;

/**
 * Counts launches and, once enough launches and days have passed, asks the user to rate the app.
 */
public final class AppRater {

    /**
     * Days that must pass after first_launch before a prompt. Compared in milliseconds through
     * DAY_MILLIS.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    /**
     * Minimum counted launches, including the current one. With a fresh file, the seventh launch
     * is the first that can qualify.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    /**
     * Typed long so that DAYS_UNTIL_PROMPT * DAY_MILLIS and the sum with firstLaunch are computed
     * in long arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    private AppRater() {
    }

    public static void appLaunched(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the flag is set, launches are no longer counted or stored.
        if (prefs.getBoolean("dont_show_again", false)) {
            return;
        }
        // The count includes this launch: a stored 5 becomes 6 here.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("first_launch", 0);
        // Zero means no first launch has been recorded yet, so this launch starts the waiting
        // period.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        // Saved before the threshold check, so the new count is kept whether or not the dialog
        // appears. apply() writes asynchronously.
        prefs.edit().putLong("launch_count", launchCount).putLong("first_launch", firstLaunch).apply();
        // Both conditions must hold. For example, 7 launches with only 2 days elapsed shows
        // nothing; 7 launches with at least 3 days (259,200,000 ms) elapsed shows the dialog.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
            showRateDialog(activity, prefs);
        }
    }

    /**
     * Each button stores its outcome in the same prefs and reports a fixed label through
     * AnalyticsHelper.trackRatingDialog.
     */
    private static void showRateDialog(final Activity activity, final SharedPreferences prefs) {
        new AlertDialog.Builder(activity, R.style.SyvoRioAlertDialogStyle)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsHelper.trackRatingDialog("Oce\u0144 teraz");
                        // The flag is stored before the store is opened, so the prompt stays off
                        // whatever happens in rateNow.
                        prefs.edit().putBoolean("dont_show_again", true).apply();
                        rateNow(activity);
                    }
                })
                .setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsHelper.trackRatingDialog("P\u00f3\u017aniej");
                        // Starts counting again, so the prompt comes back after as many launches.
                        prefs.edit().putLong("launch_count", 0).putLong("first_launch", System.currentTimeMillis()).apply();
                    }
                })
                .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsHelper.trackRatingDialog("Nigdy");
                        // Only records the choice. Unlike the positive button, no store page is
                        // opened.
                        prefs.edit().putBoolean("dont_show_again", true).apply();
                    }
                })
                .show();
    }

    /**
     * Opens this app's store page, in the web browser when no store app is installed.
     */
    public static void rateNow(Activity activity) {
        // Both URIs use the running app's own package name, so the listing matches whichever build
        // is installed.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
