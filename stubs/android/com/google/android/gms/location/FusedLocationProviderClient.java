// Stand-in for Google Play services location
// (com.google.android.gms.location.FusedLocationProviderClient): the served library only proxies
// into the Play services app, which this machine lacks. Here the fused fixes are the GPS fixes of
// android.location.LocationManager, delivered by the request's interval, displacement, number of
// updates and expiry.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the GPS provider is used and only the interval and smallest displacement reach
     * LocationManager, so the request's priority and fastest interval have no effect, where Play
     * services fuses several sources.
     */
    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback, Looper looper) {
        checkPermission();
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                // Expiry is checked only when a fix arrives, so an expired request stays
                // registered until the next fix, unlike Play services, which ends it at the
                // expiration time.
                if (SystemClock.elapsedRealtime() >= request.getExpirationTime()) {
                    removeLocationUpdates(callback);
                    return;
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                if (++delivered >= request.getNumUpdates()) {
                    removeLocationUpdates(callback);
                }
            }
        };
        listeners.put(callback, listener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                request.getSmallestDisplacement(), listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    public Task<LocationAvailability> getLocationAvailability() {
        try {
            checkPermission();
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new LocationAvailability(
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)));
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
        }
    }
}
