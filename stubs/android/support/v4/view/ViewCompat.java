// Stand-in for the support library's ViewCompat: only the members this app calls.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    /** Sets the view's elevation. */
    public static void f(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** Enables or disables nested scrolling on the view. */
    public static void d(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
