// Stand-in for the cached-field library's field without argument: only what this app calls.
// It is a field with argument whose argument is always null.
package com.byoutline.cachedfield;

import com.byoutline.eventcallback.ResponseEvent;
import com.byoutline.eventcallback.ResponseEventImpl;

import javax.inject.Provider;

public class CachedField<T> {
    private final CachedFieldWithArg<T, Void> field;

    public CachedField(final Provider<T> provider, final ResponseEventImpl<T> success,
                       final ResponseEvent<Exception> error) {
        field = new CachedFieldWithArg<T, Void>(new ProviderWithArg<T, Void>() {
            @Override
            public T get(Void arg) {
                return provider.get();
            }
        }, null, null) {
            @Override
            protected void succeeded(T value, Void arg) {
                success.setResponse(value);
                post(success);
            }

            @Override
            protected void failed(Exception e, Void arg) {
                error.setResponse(e);
                post(error);
            }
        };
    }

    public FieldState getState() {
        return field.getState();
    }

    /** Loads the value again. */
    public void refresh() {
        field.refresh(null);
    }

    public void addStateListener(FieldStateListener listener) {
        field.addStateListener(listener);
    }

    public void removeStateListener(FieldStateListener listener) {
        field.removeStateListener(listener);
    }
}
