package com.syvorio.events;

/**
 * Immutable event holding a single boolean and no other state.
 */
public class FlagEvent {

    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
