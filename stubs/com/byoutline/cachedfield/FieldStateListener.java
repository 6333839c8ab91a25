// Stand-in for the cached-field library's state listener: only what this app calls.
package com.byoutline.cachedfield;

public interface FieldStateListener {
    /** Told on the main thread each time the field's state changes. */
    void fieldStateChanged(FieldState state);
}
