/*
 * Event carrying the type name TrackingStartEvent and no other data.
 */
package app.tracking.events;

import tracking.event.TypedEvent;

public class TrackingStartEvent extends TypedEvent {
    public TrackingStartEvent() {
        super("TrackingStartEvent");
    }
}
