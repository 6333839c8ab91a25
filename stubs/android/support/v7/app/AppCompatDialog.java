// Stand-in for the support library's AppCompatDialog: only the members this app calls.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
