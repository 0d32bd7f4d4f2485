package app.trip.loaders;

import android.os.Handler;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.graphql.client.api.fetch.FetchPolicy;
import app.movement.status.GetTripQuery;
import app.network.query.call.ApolloCall;
import app.network.query.call.mapping.trip.TripConverter;
import app.network.query.error.ErrorEvent;
import app.trip.callbacks.ResultListener;
import util.validation.common.internal.Validator;

import java.util.Map;

public class SimpleTripLoader extends TripDiffResolver {

    public final ApiClient apiClient;
    public final Handler handler;
    public final String requestTag;
    public final ResultListener listener;
    public final String tripId;

    /**
     * No trip exists yet, so super gets null and the id is kept in tripId. The device id doubles
     * as the request tag passed to onFailure.
     */
    public SimpleTripLoader(TripEvents.TripEventType event, ApiClient mApi, Handler handler, ResultListener listener, Map<String, Trip> tripMap, String tripId, String deviceId) {
        super(event, mApi, handler, listener, tripMap, null, deviceId);
        apiClient = mApi;
        this.handler = handler;
        this.listener = listener;
        this.tripId = tripId;
        this.requestTag = deviceId;
    }


    @Override
    public Trip buildTrip(Object data) {
        // Converts the whole reply with no trip id check, unlike the loaders that refresh a held
        // trip.
        return TripConverter.convert((GetTripQuery.GetTripData) data);
    }

    @Override
    public void apply() {

        GetTripQuery.Builder builder = GetTripQuery.builder();
        builder.tripId = tripId;
        // Fails before any request is sent if no trip id was given.
        Validator.checkNotNull(builder.tripId, "trip_id == null");
        GetTripQuery tripQuery = new GetTripQuery(builder.tripId);

        ((ApolloCall) apiClient.apolloClient.query(tripQuery)
                .fetchPolicy(FetchPolicy.DEFAULT))
                .enqueue(this);
    }

    @Override
    public void onFailure(final ErrorEvent error) {
        // Delivers the failure on the handler's thread, tagged with the device id.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(error, requestTag);
            }
        });
    }
}
