package com.syvorio.events;

public class ExceptionErrorHandler implements com.byoutline.c.b_2<Exception> {

    public boolean retryable = false;

    @Override
    public void a(Exception error) {
        // Same rule as LoggingErrorHandler: only InterruptedException clears the retry flag.
        retryable = !(error instanceof InterruptedException);
        com.byoutline.secretsauce.utils.d.a(error.getMessage());
    }
}
