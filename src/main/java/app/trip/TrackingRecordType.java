/*
 * Three tracking record kinds, declared lowercase as name() and valueOf use them.
 */
package app.trip;

public enum TrackingRecordType {

    geofence,
    trip_marker,
    device_status
}
