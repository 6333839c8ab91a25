// Stand-in for the support library's ShareCompat: only the members this app calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class an {

    private an() {
    }

    /** Builds an ACTION_SEND intent and starts it through a chooser. */
    public static class a_2 {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private a_2(Activity activity) {
            this.activity = activity;
        }

        public static a_2 a(Activity activity) {
            return new a_2(activity);
        }

        /** Text to share. */
        public a_2 b(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        /** MIME type. */
        public a_2 a(String type) {
            intent.setType(type);
            return this;
        }

        /** Subject. */
        public a_2 b(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        /** Chooser title resource. */
        public a_2 a(int titleRes) {
            chooserTitle = activity.getText(titleRes);
            return this;
        }

        /** Starts the chooser. */
        public void c() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
