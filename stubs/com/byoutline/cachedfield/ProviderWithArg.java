// Stand-in for the cached-field library's value source with an argument: only what this app calls.
package com.byoutline.cachedfield;

public interface ProviderWithArg<R, A> {
    /** Gives the value for the argument; may block, it is called off the main thread. */
    R get(A arg) throws Exception;
}
