// Stand-in for the cached-field library's field states: only what this app uses.
package com.byoutline.b;

public enum g {
    NOT_LOADED,
    CURRENTLY_LOADING,
    LOADED
}
