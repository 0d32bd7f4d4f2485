/*
 * Fetches a trip's estimate over the network and returns a copy of the held trip with only the
 * estimate replaced. apply() queries by the held trip's id with this loader as the Apollo
 * callback, and extractTrip() maps the estimate and its route into the Trip types.
 */
package app.trip.loaders;

import android.os.Handler;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.movement.status.GetTripEstimateQuery;
import app.trip.callbacks.ResultListener;
import app.trip.TripEventType;

import java.util.Map;

public class EstimateTripLoader extends TripDiffResolver {

    public EstimateTripLoader(TripEventType event, ApiClient client, Handler handler, ResultListener listener, Map<String, Trip> tripMap, Trip trip, String deviceId) {
        super(event, client, handler, listener, tripMap, trip, deviceId);
    }

    @Override
    public Trip extractTrip(Object data) {
        GetTripEstimateQuery.QueryData result = (GetTripEstimateQuery.QueryData) data;
        // Data, a trip and a matching trip id are all required; otherwise the response is
        // discarded with null.
        if (result == null || result.getTrip == null || !result.getTrip.trip_id.equals(trip.getTripId())) {
            return null;
        }

        String tripId = result.getTrip.trip_id;


        GetTripEstimateQuery.EstimateData e = result.getTrip.estimate;
        // A trip that comes back without an estimate yields null, not a copy of the trip with its
        // estimate cleared.
        if (e == null) {
            return null;
        }

        // The route keeps distance, duration, both addresses and the polyline coordinates as
        // received; unlike the destination loader, nothing checks how many points are present.
        Trip.Estimate estimate = new Trip.Estimate(e.arrive_at, e.reroutes_exceeded,
                new Trip.Route(e.route.distance, e.route.duration, e.route.start_address, e.route.end_address, e.route.polyline.coordinates));

        return new Trip(tripId, trip.getStartedAt(), trip.getCompletedAt(), trip.getStatus(),
                trip.getDestination(), estimate, trip.getMetadata(), trip.getSummary(), trip.getViews(), null);
    }


    @Override
    public void apply() {

        GetTripEstimateQuery.Builder builder = GetTripEstimateQuery.builder();
        builder.trip_id = trip.getTripId();
        Utils.checkNotNull(builder.trip_id, "trip_id == null");
        GetTripEstimateQuery estimateQuery = new GetTripEstimateQuery(builder.trip_id);

        // NETWORK_ONLY bypasses Apollo's cache, so each call fetches fresh data.
        client.apolloClient.query(estimateQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(this);
    }
}
