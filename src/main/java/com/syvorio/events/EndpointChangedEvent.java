/*
 * Immutable message naming a new Environment. The constructor accepts any value, including null.
 */
package com.syvorio.events;

import com.syvorio.api.Environment;

public class EndpointChangedEvent {

    public final Environment endpoint;

    public EndpointChangedEvent(Environment newEndpoint) {
        this.endpoint = newEndpoint;
    }
}
