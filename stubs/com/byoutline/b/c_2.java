// Stand-in for the cached-field library's field with an argument: only what this app calls.
// Loads off the main thread, keeps a value per argument, and posts the filled event on the app's bus.
package com.byoutline.b;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c_2<R, A> {
    private static final Executor LOADER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cached-field");
            t.setDaemon(true);
            return t;
        }
    });

    private final i<R, A> source;
    private final com.byoutline.ibuscachedfield.a.b_2<R, A> success;
    private final com.byoutline.ibuscachedfield.a.a_2<Exception, A> error;
    private final Map<A, R> values = Collections.synchronizedMap(new HashMap<A, R>());
    private final List<h> listeners = new CopyOnWriteArrayList<h>();
    // Both changed on the main thread only.
    private volatile g state = g.NOT_LOADED;
    private int pending;

    public c_2(i<R, A> source, com.byoutline.ibuscachedfield.a.b_2<R, A> success,
               com.byoutline.ibuscachedfield.a.a_2<Exception, A> error) {
        this.source = source;
        this.success = success;
        this.error = error;
    }

    public g a() {
        return state;
    }

    /** Posts the value kept for the argument, or loads it when none is kept. */
    public void a(A arg) {
        if (values.containsKey(arg)) {
            succeeded(values.get(arg), arg);
        } else {
            b(arg);
        }
    }

    /** Loads the value for the argument again. */
    public void b(final A arg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                pending++;
                setState(g.CURRENTLY_LOADING);
            }
        });
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final R value = source.a(arg);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            values.put(arg, value);
                            finished(g.LOADED);
                            succeeded(value, arg);
                        }
                    });
                } catch (final Exception e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            finished(g.NOT_LOADED);
                            failed(e, arg);
                        }
                    });
                }
            }
        });
    }

    public void addStateListener(h listener) {
        listeners.add(listener);
    }

    public void removeStateListener(h listener) {
        listeners.remove(listener);
    }

    /** Fills the success event and posts it; a field without argument fills its own event. */
    protected void succeeded(R value, A arg) {
        success.a(value, arg);
        post(success);
    }

    protected void failed(Exception e, A arg) {
        error.a(e, arg);
        post(error);
    }

    protected static void post(Object event) {
        com.byoutline.secretsauce.a_2.getCoreComponent().a().post(event);
    }

    private void finished(g result) {
        pending--;
        setState(pending > 0 ? g.CURRENTLY_LOADING : result);
    }

    private void setState(g newState) {
        state = newState;
        for (h listener : listeners) {
            listener.a(newState);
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
