// Stand-in for Google Play services location (com.google.android.gms.location.LocationCallback):
// the served library only proxies into the Play services app, which this machine lacks.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
