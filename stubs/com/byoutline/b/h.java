// Stand-in for the cached-field library's state listener: only what this app calls.
package com.byoutline.b;

public interface h {
    /** Told on the main thread each time the field's state changes. */
    void a(g state);
}
