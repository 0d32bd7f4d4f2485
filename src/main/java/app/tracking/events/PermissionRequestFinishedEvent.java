package app.tracking.events;

import tracking.event.TypedEvent;

/**
 * Result of a permission request; permanentlyDenied is carried separately from granted.
 */
public class PermissionRequestFinishedEvent extends TypedEvent {
    public final boolean granted;
    public final boolean permanentlyDenied;

    public PermissionRequestFinishedEvent(boolean granted, boolean permanentlyDenied) {
        super("PermissionRequestFinishedEvent");
        this.granted = granted;
        this.permanentlyDenied = permanentlyDenied;
    }
}
