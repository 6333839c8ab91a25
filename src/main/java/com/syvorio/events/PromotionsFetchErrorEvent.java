package com.syvorio.events;

import android.util.Log;

public class PromotionsFetchErrorEvent implements com.byoutline.ibuscachedfield.events.ResponseEventWithArg<Exception, Long> {

    public boolean notifyUser = false;

    @Override
    public void setResponse(Exception error, Long oldValue) {
        // Only InterruptedException leaves the user unnotified; every other exception sets the flag
        // to true.
        notifyUser = !(error instanceof InterruptedException);
        Log.e(PromotionsFetchErrorEvent.class.getSimpleName(), String.valueOf(error.getMessage()));
    }
}
