/*
 * A health event typed by the action of the broadcast it came from.
 */
package sdk.sensors.events;

import tracking.event.TypedEvent;

/**
 * Another health broadcast (such as a package update), typed by its action.
 */
public class IntentEvent extends TypedEvent {

    public IntentEvent(String action) {
        super(action);
    }
}
