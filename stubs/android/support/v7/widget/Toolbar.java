// Replaces the support library's Toolbar: the platform Toolbar plus the one method this app calls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Collapses the expanded action view. */
    public void h() {
        collapseActionView();
    }
}
