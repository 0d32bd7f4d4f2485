package app.tracking.events;

import tracking.event.TypedEvent;

/**
 * Result of a permission request; activityGranted is carried separately from locationGranted.
 */
public class PermissionRequestFinishedEvent extends TypedEvent {
    public final boolean locationGranted;
    public final boolean activityGranted;

    public PermissionRequestFinishedEvent(boolean locationGranted, boolean activityGranted) {
        super("PermissionRequestFinishedEvent");
        this.locationGranted = locationGranted;
        this.activityGranted = activityGranted;
    }
}
