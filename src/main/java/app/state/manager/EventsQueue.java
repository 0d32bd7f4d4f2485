/*
 * Buffers tracking events in a SQLite database and uploads them in batches of up to 50. A Timer
 * drives the flushes, and its period follows the current tracking mode. Each flush reads a batch,
 * marks its row ids as pending, and posts the batch through the token manager.
 * EventsSubmitSuccessListener deletes the rows and drains any backlog. EventsSubmitErrorListener
 * releases the ids so a later flush retries them. The queue also listens to state changes: it
 * reschedules on a mode change and flushes at once when the location provider is turned off.
 */
package app.state.manager;

import android.content.Context;
import android.util.Pair;

import com.dranetec.sdk.models.Event;

import com.android.volley.Request;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import app.auth.ApiRequest;
import app.auth.AuthTokenManager;
import app.logging.Logger;
import app.settings.AppConfig;
import d.h.b.storage.sqlite.EventDatabase;
import app.tracking.events.TrackingErrorEvent;
import sdk.notification.util.StaticUtils;
import tracking.core.SdkError;

public class EventsQueue implements SdkServiceState.StateListener {

    /**
     * Ids of rows in an upload that has not finished; added before sending and removed by either
     * listener, or at once when no request is built. Copy-on-write because the timer thread also
     * touches it.
     */
    public final Set<Integer> pendingEventIds = new CopyOnWriteArraySet<>();
    public final SdkServiceState sdkState;
    public final AuthTokenManager authTokenManager;

    /**
     * Replaced on each scheduleFlush call; ServiceManager.stopServices cancels it and sets it to
     * null.
     */
    public Timer flushTimer;
    public final Context context;
    public final EventDatabase eventsDb;
    public final AppConfig config;

    /**
     * Upper bound for one request. Example: 120 stored rows are sent as 50, 50 and 20, with each
     * later batch started by the success listener.
     */
    private static final int MAX_EVENT_BATCH_SIZE = 50;

    public EventsQueue(
            final Context context,
            SdkServiceState sdkState,
            final AppConfig config,
            AuthTokenManager authTokenManager
    ) {
        this.context = context;
        this.sdkState = sdkState;
        this.eventsDb = EventDatabase.getInstance(context);
        this.config = config;
        this.authTokenManager = authTokenManager;
    }

    /**
     * Cancels any earlier timer first, so only one periodic flush exists at a time. The first run
     * comes after 5 s, then one every intervalMillis of the mode current at scheduling time.
     * Example: with a 30000 ms interval, runs come at 5 s, 35 s, 65 s.
     */
    public final void scheduleFlush() {
        if (flushTimer != null) {
            flushTimer.cancel();
            flushTimer = null;
        }
        flushTimer = new Timer();
        flushTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                submitPendingEvents();
            }
        }, TimeUnit.SECONDS.toMillis(5), sdkState.trackingMode.intervalMillis);
    }

    /**
     * Synchronized because the timer thread, state listeners, ServiceManager and the success
     * listener can all call it. Two flushes can never read and mark the same rows at once.
     */
    public final synchronized void submitPendingEvents() {
        // Check if internet is connected before submitting events
        if (!StaticUtils.INSTANCE.isInternetConnected(context)) {
            Logger.warning(
                    "EventsQueue",
                    "No internet connection, cancelling events submission"
            );
            return;
        }

        // The pair holds the events and their row ids; the ids are what later get marked, deleted
        // or released.
        Pair<List<Event>, List<Integer>> batch = eventsDb.getLastEvents(
                MAX_EVENT_BATCH_SIZE,
                pendingEventIds
        );
        List<Event> events = batch.first;
        if (!events.isEmpty()) {
            String serverUrl = config.endpoints.eventsUrl;
            Logger.info(
                    "EventsQueue",
                    "executing network step for sending " + "L1 event" + " to server at " + serverUrl
            );

            // Ids are marked before sending so that an overlapping flush does not send the same
            // rows again while this request is in flight.
            pendingEventIds.addAll(batch.second);

            EventsSubmitSuccessListener successListener = new EventsSubmitSuccessListener(
                    this,
                    batch
            );
            EventsSubmitErrorListener errorListener = new EventsSubmitErrorListener(this, batch);

            JsonArray requestBody = ApiRequest.buildEventsPayload(
                    sdkState.getDeviceId(),
                    events,
                    "EventsQueue"
            );
            ApiRequest request;
            // A null payload means no request is built. The listeners then never run, so the ids
            // are released just below.
            if (requestBody == null) {
                request = null;
            } else {
                request = new ApiRequest(
                        "EventsQueue",
                        serverUrl,
                        requestBody,
                        successListener,
                        errorListener,
                        Request.Method.POST
                );
            }

            if (request != null) {
                authTokenManager.sendAuthorized(request);
                Logger.info(
                        "EventsQueue",
                        "Scheduled transmission for L1 events: " + batch.first
                );
            } else {
                // Without this release the rows would stay pending forever and never be retried.
                pendingEventIds.removeAll(batch.second);
            }
        }
    }

    /**
     * Inserts all events in a single transaction. If any insert throws, setTransactionSuccessful
     * is never reached, so endTransaction rolls back the whole list. The error is logged and
     * posted on the EventBus instead of being thrown to the caller.
     */
    public void addEvents(List<Event> events) {
        EventDatabase db = eventsDb;
        db.database.beginTransaction();
        try {
            for (Event event : events) {
                db.eventTable.addEvent(db.database, event);
            }
            db.database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(EventDatabase.TAG, "events.addEvent: " + e.getMessage());
            EventBus.getDefault().post(new TrackingErrorEvent(new SdkError(6, "")));
        } finally {
            db.database.endTransaction();
        }
    }

    @Override
    public void onStateChanged(SdkServiceState sdkState, String key) {
        switch (key) {
            case "tracking_mod":
                scheduleFlush();
                break;
            case "location_provider_enabled":
                if (!sdkState.isLocationProviderEnabled()) {
                    submitPendingEvents();
                }
        }

    }
}
