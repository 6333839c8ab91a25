// Stand-in for the cached-field library's watcher over several fields: only what this app calls.
// Tells its listener whether any watched field is loading.
package com.byoutline.b.c;

import com.byoutline.b.a_2;
import com.byoutline.b.c_2;
import com.byoutline.b.g;
import com.byoutline.b.h;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final List<a_2<?>> fields = new ArrayList<a_2<?>>();
    private final List<c_2<?, ?>> fieldsWithArg = new ArrayList<c_2<?, ?>>();
    private com.byoutline.b.c.a_2 listener;
    private boolean lastTold;
    private final h stateListener = new h() {
        @Override
        public void a(g state) {
            boolean loading = anyLoading();
            if (listener != null && loading != lastTold) {
                lastTold = loading;
                listener.a(loading);
            }
        }
    };

    private b_2() {
    }

    public static b_2 a(List<? extends a_2<?>> fields, List<? extends c_2<?, ?>> fieldsWithArg,
                        List<? extends c_2<?, ?>> more) {
        b_2 watcher = new b_2();
        watcher.fields.addAll(fields);
        watcher.fieldsWithArg.addAll(fieldsWithArg);
        watcher.fieldsWithArg.addAll(more);
        return watcher;
    }

    /** Starts watching the fields' states. */
    public void a() {
        for (a_2<?> field : fields) {
            field.addStateListener(stateListener);
        }
        for (c_2<?, ?> field : fieldsWithArg) {
            field.addStateListener(stateListener);
        }
    }

    /** Sets the listener (null clears it) and tells it the current value. */
    public void a(com.byoutline.b.c.a_2 listener) {
        this.listener = listener;
        if (listener != null) {
            lastTold = anyLoading();
            listener.a(lastTold);
        }
    }

    private boolean anyLoading() {
        for (a_2<?> field : fields) {
            if (field.a() == g.CURRENTLY_LOADING) {
                return true;
            }
        }
        for (c_2<?, ?> field : fieldsWithArg) {
            if (field.a() == g.CURRENTLY_LOADING) {
                return true;
            }
        }
        return false;
    }
}
