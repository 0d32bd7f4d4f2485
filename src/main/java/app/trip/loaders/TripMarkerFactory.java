/*
 * Turns marker data from two GraphQL query results into Marker objects for trips, device status
 * and geofences: the trip-summary query has camelCase fields and the trip query has snake_case
 * fields. Each marker kind has one overload per query, with the same logic. A null input gives a
 * null marker, and so does a null result from the data factories. Geofence arrival and exit
 * locations are built only when their timestamp passes validateTimestamp, and a failure to build
 * one is logged and leaves it null.
 */
package app.trip.loaders;

import android.util.Log;

import com.dranetec.sdk.views.dao.DeviceStatusMarkerData;
import com.dranetec.sdk.views.dao.GeofenceMarkerData;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.Marker;
import com.dranetec.sdk.views.dao.MarkerRoute;
import com.dranetec.sdk.views.dao.TripMarkerData;

import app.movement.status.GetTripGeofencesAndSummaryQuery;
import app.movement.status.GetTripQuery;
import app.trip.TrackingRecordType;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TripMarkerFactory {
    private final static String TAG = "TripMarkerFactory";
    // This pattern is lenient: a wrong date-time like 2020-02-35T01:33:52.222Z
    // still matches.
    public static final Pattern TIMESTAMP_PATTERN
            = Pattern.compile("\\d{4}-[0,1]\\d-[0-3]\\dT\\d{2}:\\d{2}:\\d{2}.?(\\d*)Z?");

    /**
     * Returns the string itself when the whole of it matches TIMESTAMP_PATTERN, else null; null
     * and empty give null. 2020-02-14T01:33:52.222Z matches, and so does 2020-02-14T01:33:52,
     * since the separator, digits and Z are all optional. 2020-02-14 01:33:52 does not match,
     * because it lacks the T.
     */
    public static String validateTimestamp(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        final Matcher matcher = TIMESTAMP_PATTERN.matcher(value);
        if (matcher.matches()) {
            return value;
        }
        return null;
    }

    /**
     * Builds the route from routeTo's duration, distance and start coordinates, reading routeTo
     * and its start location without null checks, then the marker data from the record time and
     * location; the result is null when TripMarkerData.forData returns null.
     */
    public static Marker createTripMarker(final GetTripGeofencesAndSummaryQuery.TripMarkerData2 markerData,
                                          String markerCaption) {
        if (markerData == null) {
            return null;
        }
        final GetTripGeofencesAndSummaryQuery.TripMarkerRouteTo routeTo
                = markerData.routeTo;
        MarkerRoute route = MarkerRoute.forData(routeTo.duration, routeTo.distance,
                routeTo.startLocation.geometry.coordinates);
        TripMarkerData data =
                TripMarkerData.forData(markerData.recordedAt, markerData.location.coordinates, route);
        return data != null ? new Marker(markerCaption, data) : null;
    }

    /**
     * The caption is always the device_status record type name, not one from the caller. Start and
     * end locations are each built from coordinates and record time only when present, otherwise
     * null. The activity becomes its enum name or null.
     */
    public static Marker createDeviceStatusMarker(GetTripGeofencesAndSummaryQuery
                                                          .DeviceStatusMarkerData2 markerData) {
        if (markerData == null) {
            return null;
        }
        Location startLocation = markerData.start.location != null ?
                new Location(Objects.requireNonNull(markerData.start.location).geometry.coordinates,
                        markerData.start.recordedAt)
                : null;
        Location endLocation = markerData.end.location != null ?
                new Location(Objects.requireNonNull(markerData.end.location).geometry.coordinates,
                        markerData.end.recordedAt)
                : null;
        DeviceStatusMarkerData data =
                new DeviceStatusMarkerData(
                        startLocation,
                        endLocation,
                        markerData.distance,
                        markerData.duration,
                        markerData.activity != null ?
                                Objects.requireNonNull(markerData.activity).name() :
                                null,
                        markerData.value
                );
        return new Marker(TrackingRecordType.device_status.name(), data);
    }

    public static Marker createGeofenceMarker(GetTripGeofencesAndSummaryQuery
                                                      .GeofenceMarkerData2 markerData,
                                              String markerCaption) {
        if (markerData == null) {
            return null;
        }
        String geofenceId = markerData.geofence.geofenceId;
        List<Double> coordinates = markerData.geofence.geometry.coordinates;
        int radius = markerData.geofence.radius;
        String arrivedAt = markerData.geofence.arrivedAt;
        String exitedAt = markerData.geofence.exitedAt;
        String metadata = markerData.geofence.metadata;
        Integer duration = markerData.duration;
        // Unlike the trip marker, a missing routeTo is allowed here and gives a null route.
        MarkerRoute route = markerData.routeTo == null ? null
                : MarkerRoute.forData(markerData.routeTo.duration, markerData.routeTo.distance,
                markerData.routeTo.startLocation.geometry.coordinates);
        // The arrival location needs both an arrival record and a valid arrivedAt; an invalid or
        // empty arrivedAt leaves it null without logging.
        Location arrivalLocation = null;
        if (markerData.arrival != null) {
            String timestamp = validateTimestamp(arrivedAt);
            if (timestamp != null) {
                try {
                    arrivalLocation =
                            new Location(markerData.arrival.location.geometry.coordinates, timestamp);
                } catch (IllegalArgumentException ex) {
                    Log.w(TAG, "can't create arrival location", ex);
                }
            }
        }

        Location exitLocation = null;
        // Exit follows the same rule as arrival, using exitedAt.
        if (markerData.exit != null) {
            String timestamp = validateTimestamp(exitedAt);
            if (timestamp != null) {
                try {
                    exitLocation =
                            new Location(markerData.exit.location.geometry.coordinates, timestamp);
                } catch (IllegalArgumentException ex) {
                    Log.w(TAG, "Can't extract exit location coordinates", ex);
                }
            }
        }

        // The raw arrivedAt and exitedAt go to forData even when validation rejected them; only
        // the two locations depend on validation.
        GeofenceMarkerData data = GeofenceMarkerData.forData(
                geofenceId, coordinates, radius,
                arrivedAt, exitedAt, metadata, duration, route,
                arrivalLocation, exitLocation
        );
        return data != null ? new Marker(markerCaption, data) : null;
    }

    /**
     * Same as the summary-query overload, reading route_to, start_location and recorded_at.
     */
    public static Marker createTripMarker(final GetTripQuery.TripMarkerData markerData,
                                          String markerCaption) {
        if (markerData  == null) {
            return null;
        }
        final GetTripQuery.Route_to1 routeTo
                = markerData.route_to;
        MarkerRoute route = MarkerRoute.forData(routeTo.duration, routeTo.distance,
                routeTo.start_location.geometry.coordinates);
        TripMarkerData data =
                TripMarkerData.forData(markerData.recorded_at, markerData.location.coordinates, route);
        return data != null ? new Marker(markerCaption, data) : null;
    }

    /**
     * Same as the summary-query device-status overload, with snake_case fields; the caption is
     * again fixed to the device_status name.
     */
    public static Marker createDeviceStatusMarker(GetTripQuery.DeviceStatusMarkerData markerData) {
        if (markerData == null) {
            return null;
        }
        Location startLocation = markerData.start.location != null ?
                new Location(Objects.requireNonNull(markerData.start.location).geometry.coordinates,
                        markerData.start.recorded_at)
                : null;
        Location endLocation = markerData.end.location != null ?
                new Location(Objects.requireNonNull(markerData.end.location).geometry.coordinates,
                        markerData.end.recorded_at)
                : null;
        DeviceStatusMarkerData data =
                new DeviceStatusMarkerData(
                        startLocation,
                        endLocation,
                        markerData.distance,
                        markerData.duration,
                        markerData.activity != null ?
                                Objects.requireNonNull(markerData.activity).name() :
                                null,
                        markerData.value
                );
        return new Marker(TrackingRecordType.device_status.name(), data);
    }

    /**
     * Mirrors the summary-query geofence overload field for field, apart from where the duration
     * is read.
     */
    public static Marker createGeofenceMarker(GetTripQuery.GeofenceMarkerData markerData,
                                              String markerCaption) {
        if (markerData == null) {
            return null;
        }
        String geofenceId = markerData.geofence.geofence_id;
        List<Double> coordinates = markerData.geofence.geometry.coordinates;
        int radius = markerData.geofence.radius;
        String arrivedAt = markerData.geofence.arrived_at;
        String exitedAt = markerData.geofence.exited_at;
        String metadata = markerData.geofence.metadata;
        // GetTripQuery calls this field geofence_visit_duration. The summary query overload reads duration
        // instead.
        Integer duration = markerData.geofence_visit_duration;
        // A missing route_to gives a null route.
        MarkerRoute route = markerData.route_to == null ? null
                : MarkerRoute.forData(markerData.route_to.duration, markerData.route_to.distance,
                markerData.route_to.start_location.geometry.coordinates);
        Location arrivalLocation = null;
        // Same arrival and exit rules as above: a record plus a valid timestamp, with constructor
        // failures logged and the location left null.
        if (markerData.arrival != null) {
            String timestamp = validateTimestamp(arrivedAt);
            if (timestamp != null) {
                try {
                    arrivalLocation =
                            new Location(markerData.arrival.location.geometry.coordinates, timestamp);
                } catch (IllegalArgumentException ex) {
                    Log.w(TAG, "can't create arrival location", ex);
                }
            }
        }

        Location exitLocation = null;
        if (markerData.exit != null) {
            String timestamp = validateTimestamp(exitedAt);
            if (timestamp != null) {
                try {
                    exitLocation =
                            new Location(markerData.exit.location.geometry.coordinates, timestamp);
                } catch (IllegalArgumentException ex) {
                    Log.w(TAG, "Can't extract exit location coordinates", ex);
                }
            }
        }

        // As above, the unvalidated arrived_at and exited_at strings are passed on unchanged.
        GeofenceMarkerData data = GeofenceMarkerData.forData(
                geofenceId, coordinates, radius,
                arrivedAt, exitedAt, metadata, duration, route,
                arrivalLocation, exitLocation
        );
        return data != null ? new Marker(markerCaption, data) : null;
    }

}
