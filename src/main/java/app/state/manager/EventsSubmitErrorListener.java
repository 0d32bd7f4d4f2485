package app.state.manager;

import android.util.Pair;

import app.logging.Logger;
import d.b.b.l;
import d.b.b.q;
import d.b.b.v;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * On failure the rows stay in the database and are sent again on a later flush.
 */
public class EventsSubmitErrorListener implements q.a {

    public final EventsQueue eventsQueue;
    public final Pair batch;


    public EventsSubmitErrorListener(final EventsQueue eventsQueue, final Pair batch) {
        this.eventsQueue = eventsQueue;
        this.batch = batch;
    }

    @Override
    public void onErrorResponse(final v error) {
        // Remove events from the pending set so we can retry sending them
        eventsQueue.pendingEventIds.removeAll((Collection) batch.second);

        if (error != null && error.e != null) {
            l response = error.e;
            // The body is decoded as UTF-8 for the log; "null" is logged when the response has no
            // body.
            String data = response.b != null
                    ? new String(response.b, StandardCharsets.UTF_8)
                    : "null";
            Logger.error(
                    "EventsQueue",
                    "post events network request failed with code " + error.e.a + ", " + "with data: " + data
            );
        }
    }
}
