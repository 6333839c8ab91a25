// Stand-in for the cached-field library's field states: only what this app uses.
package com.byoutline.cachedfield;

public enum FieldState {
    NOT_LOADED,
    CURRENTLY_LOADING,
    LOADED
}
