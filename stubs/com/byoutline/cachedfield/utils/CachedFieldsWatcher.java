// Stand-in for the cached-field library's watcher over several fields: only what this app calls.
// Tells its listener whether any watched field is loading.
package com.byoutline.cachedfield.utils;

import com.byoutline.cachedfield.CachedField;
import com.byoutline.cachedfield.CachedFieldWithArg;
import com.byoutline.cachedfield.FieldState;
import com.byoutline.cachedfield.FieldStateListener;

import java.util.ArrayList;
import java.util.List;

public class CachedFieldsWatcher {
    private final List<CachedField<?>> fields = new ArrayList<CachedField<?>>();
    private final List<CachedFieldWithArg<?, ?>> fieldsWithArg = new ArrayList<CachedFieldWithArg<?, ?>>();
    private CachedFieldsListener listener;
    private boolean lastTold;
    private final FieldStateListener stateListener = new FieldStateListener() {
        @Override
        public void fieldStateChanged(FieldState state) {
            boolean loading = anyLoading();
            if (listener != null && loading != lastTold) {
                lastTold = loading;
                listener.loadingChanged(loading);
            }
        }
    };

    private CachedFieldsWatcher() {
    }

    public static CachedFieldsWatcher from(List<? extends CachedField<?>> fields,
                                           List<? extends CachedFieldWithArg<?, ?>> fieldsWithArg,
                                           List<? extends CachedFieldWithArg<?, ?>> more) {
        CachedFieldsWatcher watcher = new CachedFieldsWatcher();
        watcher.fields.addAll(fields);
        watcher.fieldsWithArg.addAll(fieldsWithArg);
        watcher.fieldsWithArg.addAll(more);
        return watcher;
    }

    /** Starts watching the fields' states. */
    public void startWatching() {
        for (CachedField<?> field : fields) {
            field.addStateListener(stateListener);
        }
        for (CachedFieldWithArg<?, ?> field : fieldsWithArg) {
            field.addStateListener(stateListener);
        }
    }

    /** Sets the listener (null clears it) and tells it the current value. */
    public void setListener(CachedFieldsListener listener) {
        this.listener = listener;
        if (listener != null) {
            lastTold = anyLoading();
            listener.loadingChanged(lastTold);
        }
    }

    private boolean anyLoading() {
        for (CachedField<?> field : fields) {
            if (field.getState() == FieldState.CURRENTLY_LOADING) {
                return true;
            }
        }
        for (CachedFieldWithArg<?, ?> field : fieldsWithArg) {
            if (field.getState() == FieldState.CURRENTLY_LOADING) {
                return true;
            }
        }
        return false;
    }
}
