// Stand-in for the bus cached-field library's event that keeps the value for bus subscribers.
package com.byoutline.ibuscachedfield.events;

public class ResponseEventWithArgImpl<R, A> implements ResponseEventWithArg<R, A> {
    private R value;

    @Override
    public void setResponse(R value, A arg) {
        this.value = value;
    }

    public R getValue() {
        return value;
    }
}
