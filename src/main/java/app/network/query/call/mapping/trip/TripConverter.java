/*
 * Converts a GetTrip GraphQL reply into the views' Trip model. It copies the trip's fields and
 * builds the optional destination, estimate and geofence list. It also builds a Summary whose
 * locations and markers are filtered through TripMarkerFactory. Any entry that fails a check is
 * dropped rather than failing the whole conversion. A summary that reports zero duration for a
 * completed trip gets its duration recomputed from its timestamps.
 */
package app.network.query.call.mapping.trip;

import com.dranetec.sdk.views.dao.DateParser;
import com.dranetec.sdk.views.dao.GeofenceMarkerData;
import com.dranetec.sdk.views.dao.Geometry;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.Marker;
import com.dranetec.sdk.views.dao.Summary;
import com.dranetec.sdk.views.dao.Trip;

import app.movement.status.GetTripQuery;
import app.trip.loaders.TripMarkerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a GetTrip reply into the views' Trip.
 */
public final class TripConverter {

    private TripConverter() {
    }

    /**
     * @return the trip, or null when the reply holds none
     */
    public static Trip convert(GetTripQuery.Data data) {
        // A null reply and a reply without getTrip both end in null.
        GetTripQuery.GetTrip t = data == null ? null : data.getTrip;
        if (t == null) {
            return null;
        }
        // A missing destination or estimate stays null in the Trip. When an estimate is present,
        // its route and polyline are read without their own null checks.
        Trip.Destination destination = t.destination == null ? null : new Trip.Destination(
                t.destination.geometry.coordinates, t.destination.radius, t.destination.scheduled_at,
                t.destination.arrived_at, t.destination.exited_at, t.destination.address);
        Trip.Estimate estimate = t.estimate == null ? null : new Trip.Estimate(t.estimate.arrive_at,
                t.estimate.reroutes_exceeded, new Trip.Route(t.estimate.route.distance,
                t.estimate.route.duration, t.estimate.route.start_address,
                t.estimate.route.end_address, t.estimate.route.polyline.coordinates));
        // The list stays null when the reply has no geofences, and is empty when every geofence is
        // dropped.
        List<GeofenceMarkerData.Geofence> geofences = null;
        if (t.geofences != null) {
            geofences = new ArrayList<>(t.geofences.size());
            for (GetTripQuery.Geofence g : t.geofences) {
                // A geofence is skipped when its coordinates give no center geometry, so the list
                // can be shorter than the reply's.
                Geometry center = Geometry.fromCoordinates(g.geometry.coordinates);
                if (center != null) {
                    geofences.add(new GeofenceMarkerData.Geofence(g.geofence_id, center, g.radius,
                            g.arrived_at, g.exited_at, g.metadata));
                }
            }
        }
        // The status enum is passed by its constant name, for example a trip_marker-style
        // lowercase constant stays lowercase.
        return new Trip(t.trip_id, t.started_at, t.completed_at, t.status.name(), destination,
                estimate, t.metadata, convertSummary(t.trip_summary),
                new Trip.Views(t.views.share_url, t.views.embed_url), geofences);
    }

    private static Summary convertSummary(GetTripQuery.TripSummary s) {
        if (s == null) {
            return null;
        }
        List<Location> locations = new ArrayList<>();
        // A point is kept only if it has at least two coordinate values and a timestamp that
        // validateTimestamp accepts; the validated form is stored.
        for (GetTripQuery.Coordinate c : s.locations.coordinates) {
            String timestamp = TripMarkerFactory.validateTimestamp(c.timestamp);
            if (c.coordinate.size() >= 2 && timestamp != null) {
                locations.add(new Location(c.coordinate, timestamp));
            }
        }
        List<Marker> markers = new ArrayList<>();
        for (GetTripQuery.Marker m : s.markers) {
            Marker marker;
            // Geofence and trip markers use their matching data fragments. Every other type is
            // treated as a device status marker.
            switch (m.type) {
                case geofence:
                    marker = TripMarkerFactory.createGeofenceMarker(m.data.asGeofenceMarkerData, m.type.name());
                    break;
                case trip_marker:
                    marker = TripMarkerFactory.createTripMarker(m.data.asTripMarkerData, m.type.name());
                    break;
                default:
                    marker = TripMarkerFactory.createDeviceStatusMarker(m.data.asDeviceStatusMarkerData);
            }
            // A factory may return null, and that marker is left out.
            if (marker != null) {
                markers.add(marker);
            }
        }
        // A reported duration of 0 on a completed summary is recomputed from the timestamps. For
        // example, a start of 10:00:00 and an end of 10:05:30 give 330. A nonzero duration is kept
        // as reported.
        int duration = s.duration == 0 && s.completed_at != null
                ? computeDuration(s.started_at, s.completed_at) : s.duration;
        return new Summary(s.started_at, s.completed_at, s.distance, duration, locations, markers);
    }

    /**
     * @return the seconds from startedAt to completedAt, both ISO-8601 timestamps
     */
    public static int computeDuration(String startedAt, String completedAt) {
        // The millisecond difference is divided by 1000 with integer division, so fractions are
        // cut off: 1999 ms gives 1. The result is then narrowed to int.
        return (int) ((DateParser.parse(completedAt).getTime() - DateParser.parse(startedAt).getTime()) / 1000);
    }
}
