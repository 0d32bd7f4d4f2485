/*
 * Typed event, tagged HEALTHCHECK_ON_ALARM, carrying no data beyond its type.
 */
package app.health.checks;

import tracking.event.TypedEvent;

public class HealthCheckAlarmEvent extends TypedEvent {

    public HealthCheckAlarmEvent() {
        super("HEALTHCHECK_ON_ALARM");
    }
}
