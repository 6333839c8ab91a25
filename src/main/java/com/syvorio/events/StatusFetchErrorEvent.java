package com.syvorio.events;

public class StatusFetchErrorEvent implements com.byoutline.eventcallback.ResponseEvent<Exception> {

    public boolean notifyUser = false;

    @Override
    public void setResponse(Exception error) {
        // Same rule as PromotionsFetchErrorEvent: only InterruptedException clears the flag.
        notifyUser = !(error instanceof InterruptedException);
        com.byoutline.secretsauce.utils.ViewUtils.showDebugToast(error.getMessage());
    }
}
