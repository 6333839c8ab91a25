// Stand-in for the bus cached-field library's field builder: only what this app calls.
// new OttoCachedFieldBuilder().withValueProvider(source).withSuccessEvent(successEvent)
//     .withErrorEvent(errorEvent).build() builds the field.
package com.byoutline.ottocachedfield;

import com.byoutline.cachedfield.CachedField;
import com.byoutline.cachedfield.CachedFieldWithArg;
import com.byoutline.cachedfield.ProviderWithArg;
import com.byoutline.eventcallback.ResponseEvent;
import com.byoutline.eventcallback.ResponseEventImpl;
import com.byoutline.ibuscachedfield.events.ResponseEventWithArg;
import com.byoutline.ibuscachedfield.events.ResponseEventWithArgImpl;

import javax.inject.Provider;

public class OttoCachedFieldBuilder {

    /** Starts a field without argument. */
    public <T> Plain<T> withValueProvider(Provider<T> provider) {
        return new Plain<T>(provider);
    }

    /** Starts a field with argument. */
    public <R, A> WithArg<R, A> withValueProvider(ProviderWithArg<R, A> source) {
        return new WithArg<R, A>(source);
    }

    public static class Plain<T> {
        private final Provider<T> provider;
        private ResponseEventImpl<T> success;
        private ResponseEvent<Exception> error;

        Plain(Provider<T> provider) {
            this.provider = provider;
        }

        public Plain<T> withSuccessEvent(ResponseEventImpl<T> success) {
            this.success = success;
            return this;
        }

        public Plain<T> withErrorEvent(ResponseEvent<Exception> error) {
            this.error = error;
            return this;
        }

        public CachedField<T> build() {
            return new CachedField<T>(provider, success, error);
        }
    }

    public static class WithArg<R, A> {
        private final ProviderWithArg<R, A> source;
        private ResponseEventWithArgImpl<R, A> success;
        private ResponseEventWithArg<Exception, A> error;

        WithArg(ProviderWithArg<R, A> source) {
            this.source = source;
        }

        public WithArg<R, A> withSuccessEvent(ResponseEventWithArgImpl<R, A> success) {
            this.success = success;
            return this;
        }

        public WithArg<R, A> withErrorEvent(ResponseEventWithArg<Exception, A> error) {
            this.error = error;
            return this;
        }

        public CachedFieldWithArg<R, A> build() {
            return new CachedFieldWithArg<R, A>(source, success, error);
        }
    }
}
