/*
 * Typed event tagged SERVICE_RESTARTED that carries the restart time in milliseconds.
 */
package app.health.checks;

import tracking.event.TypedEvent;

public class ServiceRestartedEvent extends TypedEvent {

    public final long restartTimeMillis;

    public ServiceRestartedEvent(long timeMillis) {
        super("SERVICE_RESTARTED");
        this.restartTimeMillis = timeMillis;
    }
}
