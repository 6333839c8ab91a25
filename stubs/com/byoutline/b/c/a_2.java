// Stand-in for the cached-field library's "any field loading" listener: only what this app calls.
package com.byoutline.b.c;

public interface a_2 {
    void a(boolean anyLoading);
}
