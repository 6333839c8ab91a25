// Stand-in for the Crashlytics kit (not rebuilt): reports nothing.
package com.crashlytics.android;

public class a_2 extends io.fabric.sdk.android.h {
}
