// Stand-in for the byoutline Otto bus: an Otto Bus whose post works from any thread.
package com.byoutline.ottoeventcallback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class PostFromAnyThreadBus extends Bus {

    /** On the main thread delivers at once; elsewhere hands the event to the main thread. */
    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }
}
