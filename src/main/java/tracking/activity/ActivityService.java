/*
 * Registers with the Activity Recognition API for enter and exit transitions and for periodic
 * activity updates, each delivered through a broadcast PendingIntent. It then handles the
 * ActivityRecognitionEvent and ActivityTransitionEvent messages it receives on EventBus. start
 * creates the event factory, registers on EventBus, requests transitions, creates the step counter
 * and finally requests periodic updates; stop removes those registrations. Each result is paired
 * with step data, converted by EventFactory, checked against the last activity held in
 * SdkServiceState and queued on EventsQueue. The first periodic result that yields an event
 * cancels periodic updates, which leaves transitions as the ongoing source.
 */
package tracking.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import com.dranetec.sdk.models.ActivityData;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.StepsData;
import com.dranetec.sdk.service.activity.ActivityRecognitionBroadcastReceiver;
import com.dranetec.sdk.service.activity.TransitionBroadcastReceiver;

import app.logging.Logger;
import app.settings.AppConfig;
import app.state.manager.EventsQueue;
import app.state.manager.SdkServiceState;
import app.state.manager.ServiceLifecycle;
import sdk.sensors.events.StepsDataProvider;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActivityService implements ServiceLifecycle {

    // activity types whose enter and exit transitions are requested
    public static final List<Integer> ACTIVITY_TYPES = Arrays.asList(DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE, DetectedActivity.ON_FOOT, DetectedActivity.RUNNING, DetectedActivity.STILL, DetectedActivity.WALKING);
    public final Context context;
    public final SdkServiceState stateStore;
    public final EventsQueue eventPublisher;
    public final AppConfig sdkConfig;
    /**
     * Both eventFactory and stepCounter stay null until start() runs.
     */
    public EventFactory eventFactory;
    public StepsDataProvider stepCounter;
    /**
     * This is a boxed flag set to false in the constructor, so the unboxing check in start()
     * always has a value. It only becomes true at the end of start().
     */
    public Boolean started;

    public ActivityService(Context context,
                           AppConfig config,
                           EventsQueue publisher,
                           SdkServiceState stateStore) {
        this.sdkConfig = config;
        this.context = context;
        this.stateStore = stateStore;
        this.eventPublisher = publisher;
        this.started = false;
    }

    @Override
    public void start() {

        if (started) {
            return;
        }

        // The factory is created before EventBus registration, so no subscriber method runs with a
        // null factory; stepCounter is created after registration, which is why the recognition
        // handler checks it for null.
        eventFactory = new EventFactory()
                .setConfidenceThreshold(70);

        EventBus.getDefault().register(this);

        // Each of the six types gets one ENTER and one EXIT transition, which makes 12 entries in
        // the request.
        List<ActivityTransition> triggers = new ArrayList<>();
        try {
            for (int activityType : ACTIVITY_TYPES) {
                ActivityTransition.Builder enterTransition = new ActivityTransition.Builder();
                enterTransition.setActivityType(activityType);
                enterTransition.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
                triggers.add(enterTransition.build());

                ActivityTransition.Builder exitTransition = new ActivityTransition.Builder();
                exitTransition.setActivityType(activityType);
                exitTransition.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
                triggers.add(exitTransition.build());
            }
        } catch (Exception e) {
            Logger.error("d.h.b.p.l.c", "Error creating transitions list " + e.toString());
            triggers = Collections.emptyList();
        }
        ActivityTransitionRequest req = new ActivityTransitionRequest(triggers);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call for the same receiver class
        // yields a matching PendingIntent, and stop() relies on this to remove the registration.
        PendingIntent pendingIntent = createPendingIntent(TransitionBroadcastReceiver.class, context);

        Logger.info("d.h.b.p.l.c", "Setting Task to request Activity Transition Updates: ");

        // The request is asynchronous and its listeners only log, so start() continues and sets
        // started even if the request later fails.
        Task<Void> task = ActivityRecognition.getClient(context).requestActivityTransitionUpdates(req, pendingIntent);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Logger.info(tag(), "Request Activity Transition Updates: Successfully");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.error(tag(), "Request Activity Transition Updates: Failure " + e.getMessage());
            }
        });

        stepCounter = new StepsDataProvider(context);

        Logger.info("d.h.b.p.l.c", "started activity service");
        started = true;

        this.requestActivityUpdates();
    }

    @Override
    public void stop() {

        Logger.info(tag(), "stopping activity service");

        // stop() has no started guard, unlike start().
        started = false;

        ActivityRecognition.getClient(context).removeActivityTransitionUpdates(createPendingIntent(TransitionBroadcastReceiver.class, context));

        EventBus.getDefault().unregister(this);

        // stepCounter is still null if start() never ran.
        if (stepCounter != null) {
            SensorManager sensorManager = stepCounter.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(stepCounter);
            }
        }

    }

    /**
     * Request for activity update using Activity Recognition API
     * Callback is {@link ActivityRecognitionBroadcastReceiver}
     */
    public void requestActivityUpdates() {
        // Asks for a detection interval of 10 * 1000 = 10000 ms, delivered to
        // ActivityRecognitionBroadcastReceiver.
        Task<Void> task = ActivityRecognition.getClient(context).requestActivityUpdates(
                10 * 1000,
                createPendingIntent(ActivityRecognitionBroadcastReceiver.class, context)
        );
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Logger.verbose(tag(), "Recognized Activity request was sent successfully");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.error(tag(), "Failed to create ActivityRecognition fetch request " + e.getMessage());
            }
        });
    }

    @Subscribe
    public void onActivityRecognitionResult(ActivityRecognitionEvent event) {

        StepsData stepsData = null;
        if (stepCounter != null) {
            // Elapsed-realtime millis are scaled by EventFactory.NANOS_TO_MILLIS into the
            // nanosecond time base that transition results supply directly.
            long deviceTimeNano = event.recognitionResult.getElapsedRealtimeMillis() * EventFactory.NANOS_TO_MILLIS;
            stepsData = stepCounter.buildStepsData(deviceTimeNano);
        }

        Event activityEvent = eventFactory.getActivityEvent(event.recognitionResult, stepsData);
        // A null from the factory means the result was rejected, and periodic updates stay active.
        if (activityEvent == null) {
            Logger.info("d.h.b.p.l.c", "Ignoring recognized L0 activity " + event.recognitionResult.toString());
            return;
        }

        // Periodic updates are cancelled as soon as one result produces an event, even if that
        // event is then dropped as a duplicate below.
        ActivityRecognition.getClient(context).removeActivityUpdates(createPendingIntent(ActivityRecognitionBroadcastReceiver.class, context));

        // If the data is not ActivityData, the empty string is what gets compared and stored as
        // the last activity.
        String newActivity = "";
        if (!(activityEvent.data instanceof ActivityData)) {
            Logger.error("d.h.b.p.l.c", "Cannot extract activity from eventData");
        } else {
            newActivity = ((ActivityData) activityEvent.data).value;
        }
        // A false return, logged as the same activity, drops the event without queuing it.
        if (!stateStore.setLastActivity(newActivity)) {
            Logger.debug("d.h.b.p.l.c", "Ignoring event for same activity " + newActivity);
            return;
        }

        eventPublisher.addEvents(Collections.singletonList(activityEvent));
    }

    @Subscribe
    public void onActivityTransitionResult(ActivityTransitionEvent event) {

        // Transition results already carry a nanosecond timestamp, so no scaling is needed here.
        long deviceTimeNano = event.transitionResult.getElapsedRealTimeNanos();
        StepsData stepsData = stepCounter.buildStepsData(deviceTimeNano);

        Event activityEvent = eventFactory.getActivityEvent(event.transitionResult, stepsData);
        if (activityEvent == null) {
            return;
        }

        String newActivity = "";
        if (!(activityEvent.data instanceof ActivityData)) {
            Logger.error("d.h.b.p.l.c", "Cannot extract activity from eventData");
        } else {
            newActivity = ((ActivityData) activityEvent.data).value;
        }
        if (!stateStore.setLastActivity(newActivity)) {
            Logger.debug("d.h.b.p.l.c", "Ignoring event for same activity " + newActivity);
            return;
        }

        // The step baseline moves to the current count only after a new activity is accepted, so
        // counting starts over for that activity.
        if (stepCounter != null) {
            stepCounter.initialSteps = stepCounter.currentSteps;
        }

        eventPublisher.addEvents(Collections.singletonList(activityEvent));
    }

    /**
     * FLAG_MUTABLE lets the system add the result extras to the intent when it fires.
     */
    public static PendingIntent createPendingIntent(Class<? extends BroadcastReceiver> cls,
                                                    Context context) {
        return PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
    }

    public static String tag() {
        return "c";
    }
}
