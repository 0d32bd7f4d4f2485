/*
 * Pairs a marker type string with its payload and hands the payload back cast to the class that
 * the type names.
 */
package com.dranetec.sdk.views.dao;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Marker {

    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_DEVICE_STATUS = "device_status";
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_GEOFENCE = "geofence";
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_TRIP = "trip_marker";

    @MarkerType
    public final String type;
    public final MarkerData data;

    public Marker(@MarkerType String type, MarkerData data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Picks the expected class from type; an unknown type yields null, and a payload of another
     * class is logged as a warning and also yields null. The cast to T is unchecked, so a caller
     * asking for the wrong T gets its ClassCastException at the call site, outside this catch.
     */
    public <T extends MarkerData> T getData() {
        try {
            switch (type) {
                case TYPE_GEOFENCE:
                    return (T) GeofenceMarkerData.class.cast(data);
                case TYPE_DEVICE_STATUS:
                    return (T) DeviceStatusMarkerData.class.cast(data);
                case TYPE_TRIP:
                    return (T) TripMarkerData.class.cast(data);
                default:
                    // should not be happening
                    return null;
            }
        } catch (ClassCastException e) {
            Log.w(Marker.class.getSimpleName(), "the marker type doesn't match the data", e);
            return null;
        }
    }

    @MarkerType
    public String getType() {
        return type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerType {
    }

    public abstract static class MarkerData {
    }
}
