// Stand-in for the support library's AppCompatDialog: only the members this app calls.
package android.support.v7.a;

import android.app.Dialog;
import android.content.Context;

public class n extends Dialog {

    public n(Context context, int theme) {
        super(context, theme);
    }
}
