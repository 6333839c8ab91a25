// Stand-in for the cached-field library's value event that keeps the value for bus subscribers.
package com.byoutline.c;

public class c_2<R> implements b_2<R> {
    private R value;

    @Override
    public void a(R value) {
        this.value = value;
    }

    public R getValue() {
        return value;
    }
}
