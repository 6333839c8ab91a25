// Stand-in for the bus cached-field library's field builder: only what this app calls.
// new a_2().a(source).a(successEvent).a(errorEvent).a() builds the field.
package com.byoutline.e;

import com.byoutline.b.c_2;
import com.byoutline.b.i;

import javax.inject.Provider;

public class a_2 {

    /** Starts a field without argument. */
    public <T> Plain<T> a(Provider<T> provider) {
        return new Plain<T>(provider);
    }

    /** Starts a field with argument. */
    public <R, A> WithArg<R, A> a(i<R, A> source) {
        return new WithArg<R, A>(source);
    }

    public static class Plain<T> {
        private final Provider<T> provider;
        private com.byoutline.c.c_2<T> success;
        private com.byoutline.c.b_2<Exception> error;

        Plain(Provider<T> provider) {
            this.provider = provider;
        }

        public Plain<T> a(com.byoutline.c.c_2<T> success) {
            this.success = success;
            return this;
        }

        public Plain<T> a(com.byoutline.c.b_2<Exception> error) {
            this.error = error;
            return this;
        }

        public com.byoutline.b.a_2<T> a() {
            return new com.byoutline.b.a_2<T>(provider, success, error);
        }
    }

    public static class WithArg<R, A> {
        private final i<R, A> source;
        private com.byoutline.ibuscachedfield.a.b_2<R, A> success;
        private com.byoutline.ibuscachedfield.a.a_2<Exception, A> error;

        WithArg(i<R, A> source) {
            this.source = source;
        }

        public WithArg<R, A> a(com.byoutline.ibuscachedfield.a.b_2<R, A> success) {
            this.success = success;
            return this;
        }

        public WithArg<R, A> a(com.byoutline.ibuscachedfield.a.a_2<Exception, A> error) {
            this.error = error;
            return this;
        }

        public c_2<R, A> a() {
            return new c_2<R, A>(source, success, error);
        }
    }
}
