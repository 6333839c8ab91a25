/*
 * Reads the app's display label, version code and version name from PackageManager and keeps them
 * in an object that offers only getters. load looks up the package data for the context's own
 * package name and copies those fields. If the lookup throws NameNotFoundException, load logs the
 * error and leaves versionCode at 0 and versionName null.
 */
package com.syvorio.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    private static final String TAG = AppInfo.class.getSimpleName();

    private String label;
    private int versionCode;
    private String versionName;

    /**
     * Private, so instances only come from load().
     */
    private AppInfo() {
    }

    public static AppInfo load(Context context) {
        final PackageManager pm = context.getPackageManager();
        AppInfo appInfo = new AppInfo();
        ApplicationInfo appInfoSystem = null;
        try {
            appInfoSystem = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            PackageInfo info = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
            appInfo.versionCode = info.versionCode;
            appInfo.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            com.byoutline.secretsauce.utils.LogUtils.logError(TAG, "Name not found", e);
        }
        appInfo.label = pm.getApplicationLabel(appInfoSystem).toString();
        return appInfo;
    }

    public String getLabel() {
        return label;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
