/*
 * EventBus message carrying only a type string; HealthService's handler ignores it.
 */
package tracking.health;

import tracking.event.TypedEvent;

public class LocationProviderEvent extends TypedEvent {
    public LocationProviderEvent(String eventType) {
        super(eventType);
    }
}
