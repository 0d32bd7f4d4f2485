package app.state.manager;

import android.util.Pair;

import app.logging.Logger;
import d.h.b.storage.sqlite.EventDatabase;
import com.android.volley.Response;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;

/**
 * Volley success callback for an event upload. It deletes the sent rows, releases their pending
 * ids, records the send time in the service state, and starts another flush if rows remain. A
 * backlog is therefore drained batch by batch without waiting for the timer.
 */
public class EventsSubmitSuccessListener implements Response.Listener<JsonObject> {

    public final EventsQueue eventsQueue;
    public final Pair batch;

    public EventsSubmitSuccessListener(final EventsQueue eventsQueue, final Pair batch) {
        this.eventsQueue = eventsQueue;
        this.batch = batch;
    }

    @Override
    public void onResponse(final JsonObject response) {
        Logger.info("EventsQueue", "post events network request succeeded ");
        EventDatabase eventsDb = eventsQueue.eventsDb;
        // Rows are deleted before their ids leave the pending set, so a concurrent flush can never
        // pick them up again.
        eventsDb.eventTable.deleteEvents(eventsDb.database, (List) batch.second);
        eventsQueue.pendingEventIds
                .removeAll((Collection) batch.second);

        // Stores the current time under "last_event_sent_at" and notifies state listeners.
        eventsQueue.sdkState.markEventSent();

        long remainingEvents = eventsDb.eventTable.getTotalCount(eventsDb.database);
        // Example: 70 rows remain after deletion, so a new flush sends 50 now; its own success
        // then sends the last 20.
        if (remainingEvents > 0L) {
            Logger.info("EventsQueue", "more events in db so starting transmission pipeline again");
            eventsQueue.submitPendingEvents();
        } else {
            Logger.info("EventsQueue", "no events in db so stopping transmission pipeline");
        }

    }
}
