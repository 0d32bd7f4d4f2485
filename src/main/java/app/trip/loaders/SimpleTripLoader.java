/*
 * Loads a whole trip by id when no trip is held yet. The base class is given a null trip, so this
 * loader keeps the id itself and converts the full query response with TripConverter. Failures are
 * posted through the handler, so the listener is called on that handler's thread.
 */
package app.trip.loaders;

import android.os.Handler;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.movement.status.GetTripQuery;
import app.network.query.call.mapping.trip.TripConverter;
import com.apollographql.apollo.exception.ApolloException;
import app.trip.callbacks.ResultListener;
import app.trip.TripEventType;

import java.util.Map;

public class SimpleTripLoader extends TripDiffResolver {

    public final ApiClient apiClient;
    public final Handler handler;
    /**
     * Holds the device id passed to the constructor; it is the tag sent along with failures.
     */
    public final String requestTag;
    public final ResultListener listener;
    public final String tripId;

    public SimpleTripLoader(TripEventType event, ApiClient client, Handler handler, ResultListener listener, Map<String, Trip> tripMap, String tripId, String deviceId) {
        super(event, client, handler, listener, tripMap, null, deviceId);
        apiClient = client;
        this.handler = handler;
        this.listener = listener;
        this.tripId = tripId;
        this.requestTag = deviceId;
    }


    @Override
    public Trip extractTrip(Object data) {
        return TripConverter.convert((GetTripQuery.Data) data);
    }

    /**
     * Overridden to return the stored id, because the base class holds a null trip and has no id
     * to read.
     */
    @Override
    public String tripId() {
        return tripId;
    }

    @Override
    public void apply() {

        GetTripQuery.Builder builder = GetTripQuery.builder();
        // A null tripId makes checkNotNull throw before any query is built.
        builder.trip_id = tripId;
        Utils.checkNotNull(builder.trip_id, "trip_id == null");
        GetTripQuery tripQuery = new GetTripQuery(builder.trip_id);

        apiClient.apolloClient.query(tripQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(this);
    }

    @Override
    public void onFailure(final ApolloException error) {
        // Posting moves the listener call onto the thread of the handler given to the constructor.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(error, requestTag);
            }
        });
    }
}
