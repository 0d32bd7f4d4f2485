/*
 * Holds the API client, handler, listener and trip map that SubscriptionUpdatesReceiver passes to
 * every trip loader it creates. The map is kept by reference, so the receiver's lookups see the
 * cache writes the loaders make.
 */
package app.trip.loaders;

import android.os.Handler;

import com.dranetec.sdk.views.dao.Trip;

import app.trip.callbacks.ResultListener;
import app.graphql.client.api.ApiClient;

import java.util.Map;

public class UpdateContext {
    public final ApiClient client;
    public final Map<String, Trip> trips;
    public final Handler handler;
    public final ResultListener listener;

    public UpdateContext(ApiClient client, Handler handler, ResultListener listener,
                         Map<String, Trip> trips) {
        this.client = client;
        this.trips = trips;
        this.handler = handler;
        this.listener = listener;
    }
}
