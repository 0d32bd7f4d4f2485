// Stand-in for Google Play services location
// (com.google.android.gms.location.ActivityTransitionRequest): the served library only proxies
// into the Play services app, which this machine lacks.
package com.google.android.gms.location;

import java.util.List;

public class ActivityTransitionRequest {

    /**
     * Discards the transitions, unlike Play services, which keeps them.
     */
    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
    }
}
