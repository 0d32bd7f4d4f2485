/*
 * Wraps an Activity Recognition result as an EventBus message of type "activity", which
 * ActivityService subscribes to and turns into activity events.
 */
package tracking.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import tracking.event.TypedEvent;

public class ActivityRecognitionEvent extends TypedEvent {

    public final ActivityRecognitionResult recognitionResult;

    public ActivityRecognitionEvent(ActivityRecognitionResult result) {
        super("activity");
        this.recognitionResult = result;
    }
}
