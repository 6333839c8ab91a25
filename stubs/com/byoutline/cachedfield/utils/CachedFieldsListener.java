// Stand-in for the cached-field library's "any field loading" listener: only what this app calls.
package com.byoutline.cachedfield.utils;

public interface CachedFieldsListener {
    void loadingChanged(boolean anyLoading);
}
