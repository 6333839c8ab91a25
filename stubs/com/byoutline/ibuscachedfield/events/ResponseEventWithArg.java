// Stand-in for the bus cached-field library's event with an argument: only what this app calls.
package com.byoutline.ibuscachedfield.events;

public interface ResponseEventWithArg<R, A> {
    void setResponse(R value, A arg);
}
