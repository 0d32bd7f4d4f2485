// Stand-in for Google Play services location (com.google.android.gms.location.LocationRequest):
// the served library only proxies into the Play services app, which this machine lacks. The
// request's settings as FusedLocationProviderClient reads them.
package com.google.android.gms.location;

import android.os.SystemClock;

public class LocationRequest {

    private long interval = 3600000L;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE;
    private long expirationTime = Long.MAX_VALUE;

    /**
     * Ignores the priority, unlike Play services, which keeps it and rejects unknown values.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        this.smallestDisplacement = meters;
        return this;
    }

    /**
     * Accepts zero or less, unlike Play services, which throws.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        long now = SystemClock.elapsedRealtime();
        this.expirationTime = millis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
