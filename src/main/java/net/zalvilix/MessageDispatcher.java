package net.zalvilix;

import android.util.Log;

import app.client.net.api.Network;
import d.c.a.f.f_2;
import d.c.a.f.i_2;
import d.c.a.f.r;
import d.c.a.h.b_2;
import d.c.a.k.j.a.h_2;
import d.c.a.k.o.l;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Propagates responses and errors to the registered listeners.
 */
public class MessageDispatcher<D extends f_2.a_2,
                        T, V extends f_2.b_2> {

    public l options;
    public h_2<Map<String, Object>> payload;
    public r<D, T, V> sender;

    public boolean finished = false;

    public Set<String> tags = new HashSet<>();

    /**
     * Listeners to which messages and errors are propagated.
     */
    public Set<Network.Listener> listeners = new HashSet<>();


    /**
     * Errors caused by a {@link DispatchException} only notify the listeners of the failure,
     * all other errors are propagated to them.
     */
    public void handleError(b_2 error) {
        // Only the direct cause is checked, so a DispatchException nested deeper reaches listeners
        // through onError instead.
        if (error.getCause() instanceof DispatchException)
            for (Network.Listener listener : listeners) {
                listener.onDispatchFailed();
            }
        else dispatchError(error);
    }

    public final void dispatchMessage(i_2<T> message) {
        // HashSet gives no fixed listener order; adding or removing listeners inside a callback
        // can throw ConcurrentModificationException.
        for (Network.Listener listener : listeners) {
            Log.v("d.a.x.a.n0.f", "Propagating message to : " + listener.toString());
            listener.onResponse(message);
        }
    }

    /**
     * This skips the DispatchException check; use handleError when a failure should be classified
     * first.
     */
    public final void dispatchError(b_2 error) {
        for (Network.Listener listener : listeners)
            listener.onError(error);
    }

}
