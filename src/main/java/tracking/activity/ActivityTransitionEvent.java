/*
 * Carries an Activity Recognition transition over EventBus as type "activity"; its field type is
 * fully qualified because it shares this class's simple name.
 */
package tracking.activity;

import tracking.event.TypedEvent;

public class ActivityTransitionEvent extends TypedEvent {

    public final com.google.android.gms.location.ActivityTransitionEvent transitionResult;

    public ActivityTransitionEvent(com.google.android.gms.location.ActivityTransitionEvent transitionResult) {
        super("activity");
        this.transitionResult = transitionResult;
    }
}
