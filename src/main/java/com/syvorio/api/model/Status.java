/*
 * Payload wrapper holding a single DateTime timestamp.
 */
package com.syvorio.api.model;

import org.joda.time.DateTime;

public class Status {
    public DateTime timestamp;
}
