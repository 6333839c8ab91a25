package com.syvorio.events;

import android.util.Log;

public class LoggingErrorHandler implements com.byoutline.ibuscachedfield.events.ResponseEventWithArg<Exception, Long> {

    public boolean retryable = false;

    @Override
    public void setResponse(Exception error, Long oldValue) {
        // Only InterruptedException leaves the failure non-retryable; every other exception sets
        // the flag to true.
        retryable = !(error instanceof InterruptedException);
        Log.e(LoggingErrorHandler.class.getSimpleName(), String.valueOf(error.getMessage()));
    }
}
