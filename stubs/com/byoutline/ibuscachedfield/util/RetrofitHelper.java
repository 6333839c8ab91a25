// Stand-in for the bus cached-field library's Retrofit helper: only what this app calls.
// Turns a source of Retrofit calls into a source of their bodies.
package com.byoutline.ibuscachedfield.util;

import com.byoutline.cachedfield.ProviderWithArg;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.inject.Provider;

import retrofit2.Call;
import retrofit2.Response;

public final class RetrofitHelper {

    /** Told the message of each failed call; set by the app. */
    public static ErrorListener errorListener;

    public interface ErrorListener {
        void onError(String message);
    }

    private RetrofitHelper() {
    }

    public static <R, A> ProviderWithArg<R, A> bodyProvider(final ProviderWithArg<Call<R>, A> calls) {
        return new ProviderWithArg<R, A>() {
            @Override
            public R get(A arg) throws Exception {
                return run(calls.get(arg));
            }
        };
    }

    public static <R> Provider<R> bodyProvider(final Provider<Call<R>> calls) {
        return new Provider<R>() {
            @Override
            public R get() {
                try {
                    return run(calls.get());
                } catch (IOException e) {
                    throw new UncheckedIOException(e.getMessage(), e);
                }
            }
        };
    }

    /** Executes the call and gives its body; a non-2xx answer or an IOException is the error. */
    private static <R> R run(Call<R> call) throws IOException {
        Response<R> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw failure(call.request().url() + ": " + e, e);
        }
        if (!response.isSuccessful()) {
            throw failure(call.request().url() + ": HTTP " + response.code(), null);
        }
        return response.body();
    }

    private static IOException failure(String message, IOException cause) {
        if (errorListener != null) {
            errorListener.onError(message);
        }
        return new IOException(message, cause);
    }
}
