/*
 * Carries a broadcast's action string as the event type, passing it straight to TypedEvent.
 */
package sdk.sensors.events;

import tracking.event.TypedEvent;

/**
 * A boot or shutdown broadcast, typed by its action.
 */
public class PlainEvent extends TypedEvent {

    public PlainEvent(String action) {
        super(action);
    }
}
