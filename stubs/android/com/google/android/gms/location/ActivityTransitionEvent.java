// Stand-in for Google Play services location
// (com.google.android.gms.location.ActivityTransitionEvent): the served library only proxies into
// the Play services app, which this machine lacks.
package com.google.android.gms.location;

import java.io.Serializable;

public class ActivityTransitionEvent implements Serializable {

    private final int activityType;
    private final long elapsedRealTimeNanos;

    /**
     * transitionType is dropped; unlike Play services, there is no getTransitionType.
     */
    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }

    public long getElapsedRealTimeNanos() {
        return elapsedRealTimeNanos;
    }
}
