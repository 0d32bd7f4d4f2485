package net.zalvilix;

import android.util.Log;

import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.cache.normalized.ResponseNormalizer;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Propagates responses and errors to the registered listeners.
 */
public class MessageDispatcher<D extends Operation.Data,
                        T, V extends Operation.Variables> {

    public ScalarTypeAdapters options;
    public ResponseNormalizer<Map<String, Object>> payload;
    public Subscription<D, T, V> sender;

    public boolean finished = false;

    public Set<String> tags = new HashSet<>();

    /**
     * Listeners to which messages and errors are propagated.
     */
    public Set<ApolloSubscriptionCall.Callback<T>> listeners = new HashSet<>();


    /**
     * Errors caused by a {@link DispatchException} only notify the listeners of the failure,
     * all other errors are propagated to them.
     */
    public void handleError(ApolloException error) {
        // Only the direct cause is checked, so a DispatchException nested deeper reaches listeners
        // through onFailure instead.
        if (error.getCause() instanceof DispatchException)
            for (ApolloSubscriptionCall.Callback<T> listener : listeners) {
                listener.onCompleted();
            }
        else dispatchError(error);
    }

    public final void dispatchMessage(Response<T> message) {
        // HashSet gives no fixed listener order; adding or removing listeners inside a callback
        // can throw ConcurrentModificationException.
        for (ApolloSubscriptionCall.Callback<T> listener : listeners) {
            Log.v("d.a.x.a.n0.f", "Propagating message to : " + listener.toString());
            listener.onResponse(message);
        }
    }

    /**
     * This skips the DispatchException check; use handleError when a failure should be classified
     * first.
     */
    public final void dispatchError(ApolloException error) {
        for (ApolloSubscriptionCall.Callback<T> listener : listeners)
            listener.onFailure(error);
    }

}
