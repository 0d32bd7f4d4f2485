/*
 * Volley error callback for an event upload. It releases the batch's row ids from the pending set
 * and logs the status code and body, if any. The rows are not deleted, so the next scheduled flush
 * resends them.
 */
package app.state.manager;

import android.util.Pair;

import app.logging.Logger;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class EventsSubmitErrorListener implements Response.ErrorListener {

    public final EventsQueue eventsQueue;
    public final Pair batch;


    public EventsSubmitErrorListener(final EventsQueue eventsQueue, final Pair batch) {
        this.eventsQueue = eventsQueue;
        this.batch = batch;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Remove events from the pending set so we can retry sending them
        eventsQueue.pendingEventIds.removeAll((Collection) batch.second);

        // A null error or one without a network response, for example a timeout, gets no log line,
        // but the ids were already released above.
        if (error != null && error.networkResponse != null) {
            NetworkResponse response = error.networkResponse;
            // The body is decoded as UTF-8, and a missing body is logged as the text "null".
            String data = response.data != null
                    ? new String(response.data, StandardCharsets.UTF_8)
                    : "null";
            Logger.error(
                    "EventsQueue",
                    "post events network request failed with code " + response.statusCode + ", " + "with data: " + data
            );
        }
    }
}
