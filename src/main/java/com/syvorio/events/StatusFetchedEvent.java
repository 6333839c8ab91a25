/*
 * Response event carrying a Long value. It only fixes the base type's parameter.
 */
package com.syvorio.events;

public class StatusFetchedEvent extends com.byoutline.eventcallback.ResponseEventImpl<Long> {
}
