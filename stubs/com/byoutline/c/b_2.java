// Stand-in for the cached-field library's value event: only what this app calls.
package com.byoutline.c;

public interface b_2<R> {
    void a(R value);
}
