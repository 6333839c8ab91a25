package com.syvorio.events;

public class ExceptionErrorHandler implements com.byoutline.eventcallback.ResponseEvent<Exception> {

    public boolean retryable = false;

    @Override
    public void setResponse(Exception error) {
        // Same rule as LoggingErrorHandler: only InterruptedException clears the retry flag.
        retryable = !(error instanceof InterruptedException);
        com.byoutline.secretsauce.utils.ViewUtils.showDebugToast(error.getMessage());
    }
}
