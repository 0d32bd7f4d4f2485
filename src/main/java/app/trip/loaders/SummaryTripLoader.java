/*
 * Fetches a trip's geofences and summary and returns a copy of the held trip with just those two
 * parts replaced. apply() queries by the held trip's id with this loader as the Apollo callback.
 * extractTrip() converts the geofences, then builds a Summary only when both the start and
 * completion timestamps pass TripMarkerFactory.validateTimestamp, converting locations and markers
 * along the way. An entry that fails a check is skipped on its own; it does not reject the whole
 * trip.
 */
package app.trip.loaders;

import android.os.Handler;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import android.util.Log;

import com.dranetec.sdk.views.dao.GeofenceMarkerData;
import com.dranetec.sdk.views.dao.Geometry;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.Marker;
import com.dranetec.sdk.views.dao.Summary;
import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.movement.status.GetTripGeofencesAndSummaryQuery;
import app.network.query.call.mapping.trip.TripConverter;
import app.trip.callbacks.ResultListener;
import app.trip.TripEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SummaryTripLoader extends TripDiffResolver {

    public SummaryTripLoader(TripEventType event, ApiClient client, Handler handler, ResultListener listener, Map<String, Trip> tripMap, Trip trip, String deviceId) {
        super(event, client, handler, listener, tripMap, trip, deviceId);
    }

    @Override
    public Trip extractTrip(Object data) {
        GetTripGeofencesAndSummaryQuery.Data result = (GetTripGeofencesAndSummaryQuery.Data) data;
        // A response with no data, no trip, or another trip's id is discarded by returning null.
        if (result == null || result.trip == null || !result.trip.tripId.equals(trip.getTripId())) {
            return null;
        }

        String tripId = result.trip.tripId;

        Summary summary = null;
        List<GeofenceMarkerData.Geofence> effectiveTripGeofences = null;


        // A missing geofence list becomes an empty one, so from here tripGeofences is never null,
        // and the trip's geofence list comes out empty or converted, not null.
        List<GetTripGeofencesAndSummaryQuery.TripGeofence> tripGeofences = result.trip.geofences == null ? Collections.<GetTripGeofencesAndSummaryQuery.TripGeofence>emptyList() : result.trip.geofences;


        if (tripGeofences != null) {
            if (!tripGeofences.isEmpty()) {
                List<GeofenceMarkerData.Geofence> geofences = new ArrayList<>(tripGeofences.size());
                for (GetTripGeofencesAndSummaryQuery.TripGeofence geofence : tripGeofences) {
                    String geofenceId = geofence.geofenceId;
                    // A geofence whose coordinates Geometry.fromCoordinates cannot turn into a
                    // geometry is skipped, so three input geofences with one bad geometry give a
                    // list of two.
                    Geometry geometry = Geometry.fromCoordinates(geofence.geometry.coordinates);
                    if (geometry == null) {
                        continue;
                    }
                    int radius = geofence.radius;

                    String arrivedAt = geofence.arrivedAt;
                    String exitedAt = geofence.exitedAt;
                    String metadata = geofence.metadata;

                    geofences.add(new GeofenceMarkerData.Geofence(geofenceId, geometry, radius, arrivedAt, exitedAt, metadata));
                }
                effectiveTripGeofences = geofences;
            } else {
                effectiveTripGeofences = Collections.emptyList();
            }
        }

        GetTripGeofencesAndSummaryQuery.TripSummary s = result.trip.tripSummary;
        if (s != null) {

            // completedAt is validated only when startedAt is valid; if either is rejected,
            // summary stays null and the returned trip has no summary even though the response had
            // one.
            String startedAt = TripMarkerFactory.validateTimestamp(s.startedAt);
            String completedAt = startedAt != null ? TripMarkerFactory.validateTimestamp(s.completedAt) : null;
            if (startedAt != null && completedAt != null) {
                int distance = s.distance;
                // A duration of 0 is treated as unset and is recomputed from the two validated
                // timestamps; any other value is kept as received.
                int duration = s.duration == 0 ? TripConverter.computeDuration(startedAt, completedAt) : s.duration;


                // This immutable empty list is replaced by an ArrayList before any add, since
                // Collections.emptyList() throws on add.
                List<Location> locations = Collections.emptyList();
                if (s.locations != null) {
                    List<GetTripGeofencesAndSummaryQuery.TripCoordinate> coords = s.locations.coordinates;
                    if (!coords.isEmpty()) {
                        locations = new ArrayList<>(coords.size());

                        for (GetTripGeofencesAndSummaryQuery.TripCoordinate coord : coords) {
                            // Points with fewer than two numbers cannot give both longitude and
                            // latitude, so they are skipped.
                            if (coord.coordinate.isEmpty() || coord.coordinate.size() < 2) {
                                continue;
                            }
                            // A point whose timestamp fails validation is dropped rather than
                            // stored with a null time.
                            String timestamp = TripMarkerFactory.validateTimestamp(coord.timestamp);
                            if (timestamp == null) {
                                continue;
                            }

                            // Coordinates come longitude first: [13.4, 52.5] gives latitude 52.5
                            // and longitude 13.4.
                            double latitude = coord.coordinate.get(1);
                            double longitude = coord.coordinate.get(0);
                            // Altitude is read only when there are exactly three numbers: [13.4,
                            // 52.5, 34.0] gives 34.0, while two or four numbers leave it null.
                            Double altitude = coord.coordinate.size() == 3 ? coord.coordinate.get(2) : null;

                            // Only latitude, longitude, altitude and timestamp are filled; the
                            // other Location fields are passed as null.
                            locations.add(new Location(latitude, longitude, null, null, altitude, null, timestamp));
                        }
                    }
                }

                List<Marker> markers = Collections.emptyList();
                if (s.markers != null) {
                    List<GetTripGeofencesAndSummaryQuery.Marker2> markerData = s.markers;
                    if (!markerData.isEmpty()) {
                        markers = new ArrayList<>(markerData.size());

                        for (GetTripGeofencesAndSummaryQuery.Marker2 markerDatum : markerData) {
                            Marker marker = null;
                            // Marker kind is picked by the position of its type constant
                            switch (markerDatum.type.ordinal()) {
                                // Because only the ordinal is compared, reordering the type enum's
                                // constants would send markers to a different factory; ordinals 0
                                // and 1 also pass the constant's name to their factory.
                                case 0:
                                    marker = TripMarkerFactory.createGeofenceMarker(markerDatum.data.geofence, markerDatum.type.name());
                                    break;
                                case 1:
                                    marker = TripMarkerFactory.createTripMarker(markerDatum.data.trip, markerDatum.type.name());
                                    break;
                                case 2:
                                    marker = TripMarkerFactory.createDeviceStatusMarker(markerDatum.data.deviceStatus);
                                    break;
                                default:
                                    // An unknown ordinal only logs a warning; marker stays null
                                    // and is left out, as is any marker that a factory returns as
                                    // null.
                                    Log.w("SummaryFactory", "Got trip marker of unknown type");
                                    break;

                            }
                            if (marker != null) {
                                markers.add(marker);
                            }
                        }
                    }
                }
                // Built only when both timestamps are valid, with empty lists when the locations
                // or markers are missing.
                summary = new Summary(startedAt, completedAt, distance, duration, locations, markers);
            }
        }

        // Every field except summary and geofences is copied from the held trip; summary may be
        // null here.
        return new Trip(tripId, trip.getStartedAt(), trip.getCompletedAt(), trip.getStatus(),
                trip.getDestination(), trip.getEstimate(), trip.getMetadata(), summary, trip.getViews(), effectiveTripGeofences);
    }


    @Override
    public void apply() {

        GetTripGeofencesAndSummaryQuery.Builder builder = GetTripGeofencesAndSummaryQuery.builder();
        builder.tripId = trip.getTripId();
        Utils.checkNotNull(builder.tripId, "trip_id == null");
        GetTripGeofencesAndSummaryQuery tripQuery = new GetTripGeofencesAndSummaryQuery(builder.tripId);

        // NETWORK_ONLY skips Apollo's cache, and the response comes back to this loader as the
        // callback.
        client.apolloClient.query(tripQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(this);
    }

}
