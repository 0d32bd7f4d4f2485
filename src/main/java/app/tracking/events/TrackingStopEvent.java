/*
 * Event carrying the type name TrackingStopEvent and no other data.
 */
package app.tracking.events;

import tracking.event.TypedEvent;

public class TrackingStopEvent extends TypedEvent {
    public TrackingStopEvent() {
        super("TrackingStopEvent");
    }
}
