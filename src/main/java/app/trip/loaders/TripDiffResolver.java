/*
 * Base for trip loaders that fetch one trip through an Apollo call and merge the result into the
 * shared trip cache. A subclass starts the request in apply and turns the response data into a
 * Trip in extractTrip. onResponse then caches that trip and posts it on the handler, or drops the
 * cache entry when nothing usable came back. A failed call also drops the entry and reports the
 * error with the device id.
 */
package app.trip.loaders;

import android.os.Handler;
import android.util.Log;

import com.dranetec.sdk.views.dao.Trip;

import app.graphql.client.api.ApiClient;
import app.trip.TripEventType;
import app.trip.callbacks.ResultListener;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.Map;

public abstract class TripDiffResolver<T> extends ApolloCall.Callback<T> {
    private final static String TAG = "TripDiffResolver";
    public final TripEventType updateType;
    public final ApiClient client;
    public final Handler handler;
    public final ResultListener listener;
    public final Map<String, Trip> tripCache;
    public final Trip trip;
    public final String deviceId;

    public TripDiffResolver(TripEventType updateType, ApiClient client, Handler handler,
                            ResultListener listener, Map<String, Trip> tripCache, Trip trip,
                            String deviceId) {
        this.updateType = updateType;
        this.client = client;
        this.handler = handler;
        this.listener = listener;
        this.tripCache = tripCache;
        this.trip = trip;
        this.deviceId = deviceId;
    }

    /**
     * Starts the fetch for this update. The result arrives in the callbacks below.
     */
    public abstract void apply();

    /**
     * Returns null when the data holds no usable trip; the data may itself be null, since
     * message.data() is passed on unchecked.
     */
    public abstract Trip extractTrip(T data);

    /**
     * The id of the trip this loader fetches, its cache key.
     */
    public String tripId() {
        return trip.getTripId();
    }

    @Override
    public void onResponse(final Response<T> message) {
        final Trip trip = extractTrip(message.data());
        if (trip != null) {
            // Keyed by the fetched trip's own id, not by tripId().
            tripCache.put(trip.getTripId(), trip);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTrip(trip);
                }
            });
        } else {
            Log.w(TAG, "Failed to fetch update for trip " + tripId() +
                    ", for reason " + this.updateType.name() + ", dropping cache");
            tripCache.remove(tripId());
        }
    }

    @Override
    public void onFailure(final ApolloException e) {
        Log.w(TAG, "Failed to fetch update for trip " + trip.getTripId() +
                ", for reason " + updateType.name() + "\nwith exception " +
                e.getLocalizedMessage() + "\ndropping cache");
        // With the entry gone, the next update for this trip in SubscriptionUpdatesReceiver finds
        // no cached trip and goes to a SimpleTripLoader.
        tripCache.remove(trip.getTripId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e, deviceId);
            }
        });
    }
}
