// Stand-in for the bus cached-field library's event that keeps the value for bus subscribers.
package com.byoutline.ibuscachedfield.a;

public class b_2<R, A> implements a_2<R, A> {
    private R value;

    @Override
    public void a(R value, A arg) {
        this.value = value;
    }

    public R getValue() {
        return value;
    }
}
