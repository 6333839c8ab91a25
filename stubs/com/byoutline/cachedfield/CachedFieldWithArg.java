// Stand-in for the cached-field library's field with an argument: only what this app calls.
// Loads off the main thread, keeps a value per argument, and posts the filled event on the app's bus.
package com.byoutline.cachedfield;

import android.os.Handler;
import android.os.Looper;

import com.byoutline.ibuscachedfield.events.ResponseEventWithArg;
import com.byoutline.ibuscachedfield.events.ResponseEventWithArgImpl;
import com.byoutline.secretsauce.BaseApp;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CachedFieldWithArg<R, A> {
    private static final Executor LOADER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cached-field");
            t.setDaemon(true);
            return t;
        }
    });

    private final ProviderWithArg<R, A> source;
    private final ResponseEventWithArgImpl<R, A> success;
    private final ResponseEventWithArg<Exception, A> error;
    private final Map<A, R> values = Collections.synchronizedMap(new HashMap<A, R>());
    private final List<FieldStateListener> listeners = new CopyOnWriteArrayList<FieldStateListener>();
    // Both changed on the main thread only.
    private volatile FieldState state = FieldState.NOT_LOADED;
    private int pending;
    /** The bus of the app that built the field. */
    private final Bus bus = BaseApp.getCoreComponent().bus();

    public CachedFieldWithArg(ProviderWithArg<R, A> source, ResponseEventWithArgImpl<R, A> success,
                              ResponseEventWithArg<Exception, A> error) {
        this.source = source;
        this.success = success;
        this.error = error;
    }

    public FieldState getState() {
        return state;
    }

    /** Posts the value kept for the argument, or loads it when none is kept. */
    public void postValue(A arg) {
        if (values.containsKey(arg)) {
            succeeded(values.get(arg), arg);
        } else {
            refresh(arg);
        }
    }

    /** Loads the value for the argument again. */
    public void refresh(final A arg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                pending++;
                setState(FieldState.CURRENTLY_LOADING);
            }
        });
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final R value = source.get(arg);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            values.put(arg, value);
                            finished(FieldState.LOADED);
                            succeeded(value, arg);
                        }
                    });
                } catch (final Exception e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            finished(FieldState.NOT_LOADED);
                            failed(e, arg);
                        }
                    });
                }
            }
        });
    }

    public void addStateListener(FieldStateListener listener) {
        listeners.add(listener);
    }

    public void removeStateListener(FieldStateListener listener) {
        listeners.remove(listener);
    }

    /** Fills the success event and posts it; a field without argument fills its own event. */
    protected void succeeded(R value, A arg) {
        success.setResponse(value, arg);
        post(success);
    }

    protected void failed(Exception e, A arg) {
        error.setResponse(e, arg);
        post(error);
    }

    protected void post(Object event) {
        bus.post(event);
    }

    private void finished(FieldState result) {
        pending--;
        setState(pending > 0 ? FieldState.CURRENTLY_LOADING : result);
    }

    private void setState(FieldState newState) {
        state = newState;
        for (FieldStateListener listener : listeners) {
            listener.fieldStateChanged(newState);
        }
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
