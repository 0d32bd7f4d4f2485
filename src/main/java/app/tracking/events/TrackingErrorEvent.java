/*
 * Event wrapping an SdkError, posted on the default EventBus when the auth-token request fails.
 */
package app.tracking.events;

import tracking.core.SdkError;
import tracking.event.TypedEvent;

public class TrackingErrorEvent extends TypedEvent {
    public final SdkError error;

    public TrackingErrorEvent(SdkError error) {
        super("TrackingErrorEvent");
        this.error = error;
    }
}
