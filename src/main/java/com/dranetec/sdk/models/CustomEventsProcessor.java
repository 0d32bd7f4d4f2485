/*
 * Queues custom events in the local event database and uploads them to the backend in batches.
 * sendEvent chains Bolts tasks: store the new event if there is one, read up to 50 stored events
 * with their row ids, POST them through the authorized network manager, and on success delete
 * exactly those row ids. A failure at any step skips the later ones, so unsent events stay stored
 * and are retried by the next call. The constructor makes one such call without an event to flush
 * leftovers. The device id from SdkPreferences goes into both the payload and the upload URL.
 */
package com.dranetec.sdk.models;

import android.content.Context;
import android.util.Pair;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import tracking.core.SdkPreferences;
import app.logging.Logger;
import app.auth.ApiRequest;
import app.auth.AuthTokenManager;
import app.settings.AppConfig;
import d.h.b.storage.PreferencesStore;
import d.h.b.storage.sqlite.EventDatabase;

import com.google.gson.JsonArray;

import java.util.ConcurrentModificationException;
import java.util.List;

public class CustomEventsProcessor {

    public static final String TAG = CustomEventsProcessor.class.getSimpleName();

    public final AppConfig mConfig;
    public final Context mContext;
    public final AuthTokenManager mNetworkManager;

    /**
     * Upper limit on events read and uploaded per sendEvent call; any further pending events wait
     * for later calls.
     */
    public static final int CUSTOM_EVENTS_BATCH_SIZE = 50;

    public CustomEventsProcessor(Context context, AuthTokenManager authTokenManager, AppConfig config) {
        mContext = context;
        mConfig = config;
        mNetworkManager = authTokenManager;
        // Must be assigned before the sendEvent call below, because the upload step reads the
        // device id from this field.
        coreSDKState = SdkPreferences.getInstance(
                new PreferencesStore(mContext), context.getApplicationContext());
        // submit events left in the database
        sendEvent(null);
    }

    /**
     * Stores the event and submits pending custom events to the backend
     */
    public void sendEvent(final CustomEvent event) {
        Logger.debug(TAG, "sending custom event " + event);
        // The first three steps use onSuccessTask, so an error from any of them bypasses the rest
        // and reaches the final continueWith; rows are deleted only after the backend reports
        // success.
        writeEventToDatabase(event)
                .onSuccessTask(new Continuation<CustomEvent, Task<Pair<List<CustomEvent>, List<Integer>>>>()
                {
                    @Override
                    public Task<Pair<List<CustomEvent>, List<Integer>>> then(final Task<CustomEvent> task) {
                        return getFromDatabase();
                    }
                })
                .onSuccessTask(new Continuation<Pair<List<CustomEvent>, List<Integer>>, Task<List<Integer>>>() {
                    @Override
                    public Task<List<Integer>> then(Task<Pair<List<CustomEvent>, List<Integer>>> task) {
                        // first holds the events to upload and second their database row ids,
                        // which the success listener passes on for deletion.
                        Pair<List<CustomEvent>, List<Integer>> idsEventsPair = task.getResult();
                        return sendEventsToBackend(idsEventsPair);
                    }
                })
                .onSuccessTask(new Continuation<List<Integer>, Task<Void>>() { //remove events form db
                    @Override
                    public Task<Void> then(Task<List<Integer>> task) {
                        Logger.debug(TAG, "networking step succeeded. removing events from database");
                        List<Integer> ids = task.getResult();
                        return removeSubmittedEventsFromStorage(ids);
                    }
                })
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        // This step always runs, on the background executor, and only logs. A
                        // ConcurrentModificationException is the empty-database signal from
                        // getFromDatabase, not a threading error. Any error other than that or a
                        // VolleyError, such as the serialization failure, is logged as a creation
                        // failure.
                        if (task.getError() != null) {
                            Exception error = task.getError();
                            if (error instanceof VolleyError
                                || error instanceof ConcurrentModificationException) {
                                if (error instanceof VolleyError) {
                                    Logger.warning(TAG, "Custom event submission failed with error " + task.getError().getLocalizedMessage());
                                } else {
                                    Logger.debug(TAG, "No custom events found for submission");
                                }
                            } else {
                                Logger.error(TAG, "Cannot create custom event " + event);
                            }
                        }
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR, null);
    }

    /**
     * Writes event to database
     */
    private Task<CustomEvent> writeEventToDatabase(final CustomEvent event) {
        // A null event, as the constructor passes, still returns a successful task so the chain
        // goes on to flush what is already stored.
        if (event == null) { // do not write null event to db
            return Task.forResult(null);
        }
        EventDatabase db = EventDatabase.getInstance(mContext);
        // The insert runs synchronously on the calling thread before the completed task is
        // returned.
        db.customEventTable.addCustomEvent(db.database, event);
        return Task.forResult(event);
    }

    private Task<Pair<List<CustomEvent>, List<Integer>>> getFromDatabase() {
        final EventDatabase db = EventDatabase.getInstance(mContext);
        // Gets up to CUSTOM_EVENTS_BATCH_SIZE events, each paired by position with its row id.
        final Pair<List<CustomEvent>, List<Integer>> idsEventsPair = db.customEventTable.getLastCustomEvents(db.database, CUSTOM_EVENTS_BATCH_SIZE);
        // A null or empty batch ends the chain early with a ConcurrentModificationException, which
        // the final step logs as nothing to send.
        if (idsEventsPair == null || idsEventsPair.first.isEmpty()) {
            return Task.forError(new ConcurrentModificationException("event isn't found in database"));
        }
        return Task.forResult(idsEventsPair); //return event from db
    }

    private Task<List<Integer>> sendEventsToBackend(
            final Pair<List<CustomEvent>, List<Integer>> events) {
        // Bridges Volley callbacks into a Bolts task: the success listener completes it with the
        // row ids, the error listener fails it with the VolleyError.
        final TaskCompletionSource<List<Integer>> task = new TaskCompletionSource<List<Integer>>();
        final String baseUrl = mConfig.endpoints.customEventsUrl;
        final String deviceId = coreSDKState.getDeviceId();

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject resp) {
                Logger.debug(TAG, "onResponse");
                // The response body is ignored; any successful reply marks every row id in the
                // batch for deletion.
                task.setResult(events.second);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stays the text null when Volley received no HTTP response at all, as with a
                // timeout or a missing connection.
                String errorCode = "null";
                if (error.networkResponse != null) {
                    errorCode = String.valueOf(error.networkResponse.statusCode);
                }
                Logger.debug(TAG, "One time event (command) submission failed with code " + errorCode);
                task.setError(error);
            }
        };
        JsonArray body = ApiRequest.buildEventsPayload(deviceId, events.first, TAG);
        ApiRequest request;
        if (body == null) {
            request = null;
        } else {
            // Joins with exactly one slash: a base of api/events or api/events/ with device id abc
            // both give api/events/abc.
            String url = baseUrl.endsWith("/") ? baseUrl + deviceId : baseUrl + "/" + deviceId;
            request = new ApiRequest(TAG, url, body, listener, errorListener, Request.Method.POST);
        }
        // A null payload fails the chain with IllegalArgumentException; the events remain stored
        // and the final step logs a creation error.
        if (request == null) {
            return Task.forError(new IllegalArgumentException("Cannot serialize events"));
        }
        // The request is only queued here; the returned task completes later from one of the two
        // listeners.
        mNetworkManager.sendAuthorized(request);
        Logger.debug(TAG, "Scheduled transmission for custom events " + events.first.toString());
        return task.getTask();
    }

    private Task<Void> removeSubmittedEventsFromStorage(List<Integer> ids) {
        Logger.debug(TAG, "Removing custom events from db for ids " + ids);
        EventDatabase eventDatabase = EventDatabase.getInstance(mContext);
        // Deletes only the ids that were sent, so events stored while the upload was in flight are
        // kept for the next call.
        eventDatabase.customEventTable.deleteCustomEvents(eventDatabase.database, ids);
        return Task.forResult(null);
    }

    /**
     * Source of the device id used in the upload payload and URL.
     */
    public final SdkPreferences coreSDKState;

    /**
     * Wraps the data in a new event with a fresh id and the current timestamp, then stores and
     * submits it along with any pending ones.
     */
    public void createEvent(String data) {
        CustomEvent event = new CustomEvent(data);
        sendEvent(event);
    }
}
