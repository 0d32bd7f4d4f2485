/*
 * Payload-free TypedEvent tagged with the fixed name ForceLocationUpdateEvent.
 */
package com.dranetec.sdk.models;

import tracking.event.TypedEvent;

public class ForceLocationUpdateEvent extends TypedEvent {
    public ForceLocationUpdateEvent() {
        super("ForceLocationUpdateEvent");
    }
}
