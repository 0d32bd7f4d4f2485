package tracking.activity;

import d.g.a.a.h.d_2;

import tracking.event.TypedEvent;

public class ActivityTransitionEvent extends TypedEvent {

    public final d_2 transitionResult;

    /**
     * Type is always "activity", the same tag ActivityRecognitionEvent uses.
     */
    public ActivityTransitionEvent(d_2 transitionResult) {
        super("activity");
        this.transitionResult = transitionResult;
    }
}
