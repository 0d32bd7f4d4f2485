// Stand-in for Google Play services location (com.google.android.gms.location.DetectedActivity):
// the served library only proxies into the Play services app, which this machine lacks.
package com.google.android.gms.location;

import java.io.Serializable;

public class DetectedActivity implements Serializable {

    /**
     * Lacks UNKNOWN and TILTING, which the Play services class also defines.
     */
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
