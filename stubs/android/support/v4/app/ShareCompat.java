// Stand-in for the support library's ShareCompat: only the members this app calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class ShareCompat {

    private ShareCompat() {
    }

    /** Builds an ACTION_SEND intent and starts it through a chooser. */
    public static class IntentBuilder {
        private final Activity activity;
        /**
         * Unlike the support library's IntentBuilder, which also puts the calling package and
         * activity into the intent, this stub's intent carries only what the setters add.
         */
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity activity) {
            return new IntentBuilder(activity);
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public IntentBuilder setType(String type) {
            intent.setType(type);
            return this;
        }

        public IntentBuilder setSubject(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        public IntentBuilder setChooserTitle(int titleRes) {
            chooserTitle = activity.getText(titleRes);
            return this;
        }

        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
