/*
 * Fetches a trip's destination over the network and folds it into a copy of the trip already held.
 * apply() sends the destination query for the held trip's id, with this loader as the Apollo
 * callback. extractTrip() turns the response into a new Trip whose destination is replaced, while
 * every other field is copied from the held trip.
 */
package app.trip.loaders;

import android.os.Handler;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.movement.status.GetTripDestinationQuery;
import app.trip.callbacks.ResultListener;
import app.trip.TripEventType;

import java.util.Map;

public class DestinationTripLoader extends TripDiffResolver {

    public DestinationTripLoader(TripEventType event, ApiClient client, Handler handler, ResultListener listener, Map<String, Trip> tripMap, Trip trip, String deviceId) {
        super(event, client, handler, listener, tripMap, trip, deviceId);
    }

    @Override
    public Trip extractTrip(Object data) {
        GetTripDestinationQuery.Data result = (GetTripDestinationQuery.Data) data;
        // A response with no data, no trip, or the id of a different trip is discarded by
        // returning null.
        if (result == null || result.getTrip == null || !result.getTrip.trip_id.equals(trip.getTripId())) {
            return null;
        }

        String tripId = result.getTrip.trip_id;

        GetTripDestinationQuery.Destination d = result.getTrip.destination;
        // The destination is rejected unless its point has at least two coordinate values: a
        // one-element list returns null, while two or more pass.
        if (d == null || d.geometry.coordinates.size() < 2) {
            return null;
        }

        Trip.Destination destination = new Trip.Destination(
                d.geometry.coordinates,
                d.radius,
                d.scheduled_at,
                d.arrived_at,
                d.exited_at,
                d.address
        );

        // The last argument, which SummaryTripLoader fills with the geofence list, is null here.
        return new Trip(tripId, trip.getStartedAt(), trip.getCompletedAt(), trip.getStatus(),
                destination, trip.getEstimate(), trip.getMetadata(), trip.getSummary(), trip.getViews(), null);
    }

    @Override
    public void apply() {

        GetTripDestinationQuery.Builder builder = GetTripDestinationQuery.builder();
        // Needs a non-null held trip with a non-null id; checkNotNull throws otherwise, before any
        // request is sent.
        builder.trip_id = trip.getTripId();
        Utils.checkNotNull(builder.trip_id, "trip_id == null");
        GetTripDestinationQuery destinationQuery = new GetTripDestinationQuery(builder.trip_id);

        // NETWORK_ONLY makes Apollo skip its cache, so each call issues a fresh request.
        client.apolloClient.query(destinationQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(this);
    }
}
