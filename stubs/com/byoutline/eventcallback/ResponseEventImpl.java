// Stand-in for the cached-field library's value event that keeps the value for bus subscribers.
package com.byoutline.eventcallback;

public class ResponseEventImpl<R> implements ResponseEvent<R> {
    private R value;

    @Override
    public void setResponse(R value) {
        this.value = value;
    }

    public R getValue() {
        return value;
    }
}
