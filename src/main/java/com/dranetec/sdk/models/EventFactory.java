/*
 * Turns activity recognition results, activity transitions, Android locations and health readings
 * into Event objects, each with a fresh UUID and a formatted recordedAt. Activity codes map to
 * ActivityData labels through a static table, and codes missing from it produce null. Sensor
 * timestamps are on the elapsed-realtime clock, so getEventWithData dates an event by subtracting
 * the reading's age from the current wall-clock time. A per-instance confidence threshold, set
 * fluently, filters only recognition results.
 */
package com.dranetec.sdk.models;

import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;
import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventFactory {

    public static final String TAG = "EventFactory";
    /**
     * Used only as the map's initial capacity; six codes are put in it.
     */
    public static final int TRACKED_ACTIVITIES_NUMBER = 7;
    public static final Map<Integer, String> ACTIVITY_MAPPING = new HashMap<>(TRACKED_ACTIVITIES_NUMBER);
    /**
     * Divides nanoseconds into milliseconds, and in the recognition path multiplies milliseconds
     * up to nanoseconds.
     */
    public static final int NANOS_TO_MILLIS = 1000000;

    /**
     * With the default of 0, every mapped recognition result passes; Play services confidences run
     * from 0 to 100.
     */
    public int mConfidenceThreshold = 0;

    static {
        ACTIVITY_MAPPING.put(DetectedActivity.STILL, ActivityData.STOP);
        ACTIVITY_MAPPING.put(DetectedActivity.IN_VEHICLE, ActivityData.DRIVE);
        ACTIVITY_MAPPING.put(DetectedActivity.ON_BICYCLE, ActivityData.CYCLE);
        ACTIVITY_MAPPING.put(DetectedActivity.RUNNING, ActivityData.RUN);
        ACTIVITY_MAPPING.put(DetectedActivity.WALKING, ActivityData.WALK);
        // WALKING and ON_FOOT both map to walk, while TILTING and UNKNOWN have no entry and
        // therefore yield no event.
        ACTIVITY_MAPPING.put(DetectedActivity.ON_FOOT, ActivityData.WALK);
    }

    public Event getActivityEvent(ActivityRecognitionResult result, StepsData pedometerData) {
        // Only the top-ranked activity counts: if it is unmapped or below the threshold the result
        // gives null, even when a lower-ranked activity would qualify.
        DetectedActivity mostProbable = result.getProbableActivities().get(0);
        if (ACTIVITY_MAPPING.get(mostProbable.getType()) == null || mostProbable.getConfidence() < mConfidenceThreshold) {
            return null;
        }
        String activity = ACTIVITY_MAPPING.get(mostProbable.getType());
        if (activity == null) {
            return null;
        }

        ActivityData activityData = new ActivityData(activity, pedometerData);
        // The result's elapsed time is in milliseconds, so it is scaled to nanoseconds to match
        // what getEventWithData expects.
        return getEventWithData(activityData, result.getElapsedRealtimeMillis() * NANOS_TO_MILLIS, Event.ACTIVITY_TYPE);
    }

    /**
     * Transforms activity transition events into Activity events
     */
    public Event getActivityEvent(ActivityTransitionEvent transition, StepsData pedometerData) {
        String activity = ACTIVITY_MAPPING.get(transition.getActivityType());
        if (activity == null) {
            return null;
        }
        ActivityData activityData = new ActivityData(activity, pedometerData);
        return getEventWithData(activityData, transition.getElapsedRealTimeNanos(), Event.ACTIVITY_TYPE);
    }

    private Event getEventWithData(EventData data, long elapsedNanos, String type) {
        String id = StaticUtils.INSTANCE.generateUuid().toString();

        // Age of the reading: with the clock at 10,000,000,000 ns and the reading at 7,000,000,000
        // ns this gives 3000 ms, so the event is dated 3 s before now.
        long elapsedMillis = (SystemClock.elapsedRealtimeNanos() - elapsedNanos) / NANOS_TO_MILLIS;
        Date date = new Date(System.currentTimeMillis() - elapsedMillis);

        String recordedAt = StaticUtils.INSTANCE.formatDate(date);

        return new Event(id, recordedAt, type, data);
    }

    /**
     * Shared by both public health builders, which differ only in how they produce the recordedAt
     * string.
     */
    private Event getHealthEventForTime(String heartRate, String steps, String recordedAt) {
        String id = StaticUtils.INSTANCE.generateUuid().toString();
        return new Event(
                id, recordedAt, Event.HEALTH_TYPE, new HealthData(heartRate, steps));
    }

    public Event getHealthEvent(String heartRate, String steps) {
        return getHealthEventForTime(
                heartRate, steps, StaticUtils.INSTANCE.getCurrentDateString());
    }

    public Event getHealthEventForTime(String heartRate, String steps, long timestamp) {
        // The timestamp is read as epoch milliseconds, as the Date constructor expects.
        String recorded = StaticUtils.INSTANCE.formatDate(new Date(timestamp));
        return getHealthEventForTime(heartRate, steps, recorded);
    }

    /**
     * Produces location event from given instance of Location class
     */
    public Event getLocationEventFromLocation(Location location, Boolean isMock) {
        LocationData locationData;
        // A NumberFormatException while building the payload is only logged and turns into a null
        // event.
        try {
            locationData = new LocationData(
                    location.getSpeed(),
                    location.getBearing(),
                    location.getAccuracy(),
                    isMock,
                    new GeoJSONLocation(
                            location.getLongitude(),
                            location.getLatitude(),
                            location.getAltitude()));
        } catch (NumberFormatException e) {
            Logger.debug(TAG, "Can't create Location event because of error " + e.getLocalizedMessage());
            return null;
        }

        return getEventWithData(locationData, location.getElapsedRealtimeNanos(), Event.LOCATION_TYPE);
    }

    /**
     * Returns this so the setting can be chained onto construction.
     */
    public EventFactory setConfidenceThreshold(int confidenceThreshold) {
        mConfidenceThreshold = confidenceThreshold;
        return this;
    }
}
