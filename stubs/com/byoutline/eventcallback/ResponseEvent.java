// Stand-in for the cached-field library's value event: only what this app calls.
package com.byoutline.eventcallback;

public interface ResponseEvent<R> {
    void setResponse(R value);
}
