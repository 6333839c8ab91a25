// Stand-in for the stub server library's network types: only the one this app uses.
package com.byoutline.androidstubserver;

public enum NetworkType {
    UMTS(200);

    /** How long the stub server waits before each response, in milliseconds. */
    public final int delayMs;

    NetworkType(int delayMs) {
        this.delayMs = delayMs;
    }
}
