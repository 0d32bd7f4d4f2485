// Stand-in for Google Play services location (com.google.android.gms.location.LocationAvailability):
// the served library only proxies into the Play services app, which this machine lacks.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
