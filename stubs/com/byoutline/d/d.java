// Stand-in for the stub server library's network types: only the one this app uses.
package com.byoutline.d;

public enum d {
    UMTS(200);

    /** How long the stub server waits before each response, in milliseconds. */
    public final int delayMs;

    d(int delayMs) {
        this.delayMs = delayMs;
    }
}
