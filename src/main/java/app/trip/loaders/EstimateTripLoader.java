package app.trip.loaders;

import android.os.Handler;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.graphql.client.api.fetch.FetchPolicy;
import app.movement.status.GetTripEstimateQuery;
import app.network.query.call.ApolloCall;
import app.trip.callbacks.ResultListener;
import util.validation.common.internal.Validator;

import java.util.Map;

/**
 * Refreshes only the estimate of the held trip. The rest is copied from it.
 */
public class EstimateTripLoader extends TripDiffResolver {

    public EstimateTripLoader(TripEvents.TripEventType event, ApiClient mApi, Handler handler, ResultListener listener, Map<String, Trip> tripMap, Trip trip, String deviceId) {
        super(event, mApi, handler, listener, tripMap, trip, deviceId);
    }

    @Override
    public Trip buildTrip(Object data) {
        GetTripEstimateQuery.QueryData result = (GetTripEstimateQuery.QueryData) data;
        // Returns null for a missing reply, or for one whose trip id differs from the held trip.
        if (result == null || result.trip == null || !result.trip.tripId.equals(trip.getTripId())) {
            return null;
        }

        String tripId = result.trip.tripId;


        GetTripEstimateQuery.EstimateData e = result.trip.estimate;
        // A reply with no estimate yields null rather than a trip with its estimate cleared.
        if (e == null) {
            return null;
        }

        Trip.Estimate estimate = new Trip.Estimate(e.arrivedAt, e.reroutesExceeded,
                new Trip.Route(e.route.distance, e.route.duration, e.route.startAddress, e.route.endAddress, e.route.polyline.coordinates));

        // Geofences are passed as null, so the rebuilt trip carries none.
        return new Trip(tripId, trip.getStartedAt(), trip.getCompletedAt(), trip.getStatus(),
                trip.getDestination(), estimate, trip.getMetadata(), trip.getSummary(), trip.getViews(), null);
    }


    @Override
    public void apply() {

        GetTripEstimateQuery.Builder builder = GetTripEstimateQuery.builder();
        builder.tripId = trip.getTripId();
        // Fails before any request is sent if the held trip has no id.
        Validator.checkNotNull(builder.tripId, "trip_id == null");
        GetTripEstimateQuery estimateQuery = new GetTripEstimateQuery(builder.tripId);

        ((ApolloCall) client.apolloClient.query(estimateQuery)
                .fetchPolicy(FetchPolicy.DEFAULT))
                .enqueue(this);
    }
}
