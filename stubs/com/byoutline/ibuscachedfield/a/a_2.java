// Stand-in for the bus cached-field library's event with an argument: only what this app calls.
package com.byoutline.ibuscachedfield.a;

public interface a_2<R, A> {
    void a(R value, A arg);
}
