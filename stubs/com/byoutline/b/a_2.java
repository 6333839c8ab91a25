// Stand-in for the cached-field library's field without argument: only what this app calls.
// It is a field with argument (c_2) whose argument is always null.
package com.byoutline.b;

import javax.inject.Provider;

public class a_2<T> {
    private final c_2<T, Void> field;

    public a_2(final Provider<T> provider, final com.byoutline.c.c_2<T> success,
               final com.byoutline.c.b_2<Exception> error) {
        field = new c_2<T, Void>(new i<T, Void>() {
            @Override
            public T a(Void arg) {
                return provider.get();
            }
        }, null, null) {
            @Override
            protected void succeeded(T value, Void arg) {
                success.a(value);
                post(success);
            }

            @Override
            protected void failed(Exception e, Void arg) {
                error.a(e);
                post(error);
            }
        };
    }

    public g a() {
        return field.a();
    }

    /** Loads the value again. */
    public void b() {
        field.b(null);
    }

    public void addStateListener(h listener) {
        field.addStateListener(listener);
    }

    public void removeStateListener(h listener) {
        field.removeStateListener(listener);
    }
}
