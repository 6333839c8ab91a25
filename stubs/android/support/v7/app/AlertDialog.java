// Stand-in for the support library's AlertDialog: only the members this app calls.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private int iconRes;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Title text. */
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Title resource. */
        public Builder a(int titleRes) {
            return a(context.getText(titleRes));
        }

        /** Message resource. */
        public Builder b(int messageRes) {
            message = context.getText(messageRes);
            return this;
        }

        /** Custom view. */
        public Builder b(View view) {
            this.view = view;
            return this;
        }

        /** Icon resource. */
        public Builder c(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /** Positive button. */
        public Builder a(int textRes, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textRes);
            positiveListener = listener;
            return this;
        }

        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.setTitle(title);
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (iconRes != 0) {
                dialog.setIcon(iconRes);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /** Creates and shows the dialog. */
        public AlertDialog c() {
            AlertDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
