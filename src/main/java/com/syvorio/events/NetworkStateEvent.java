/*
 * Immutable message telling subscribers whether the network was connected when it was built.
 */
package com.syvorio.events;

public class NetworkStateEvent {

    public final boolean isConnected;

    public NetworkStateEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
