/*
 * Handles a successful settings response. It parses the JSON as a messaging-service Command and
 * runs that command against the step's context, with the event hint prefix set to "settings.".
 * Malformed JSON is logged and dropped. The step's task finishes with null in every case, so a bad
 * payload does not fail initialization.
 */
package app.device.sync;

import android.util.Log;

import com.dranetec.sdk.DraneTecMessagingService;

import app.logging.Logger;
import bolts.TaskCompletionSource;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import sdk.notification.util.StaticUtils;

public class DeviceSyncSuccessListener implements Response.Listener<JsonObject> {

    private static final String TAG = "DeviceStateSyncStep";
    public final DeviceSyncStep step;
    public final TaskCompletionSource callback;

    public DeviceSyncSuccessListener(
            final DeviceSyncStep step,
            final TaskCompletionSource callback
    ) {
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void onResponse(final JsonObject response) {
        Logger.debug(TAG, "device sync step succeeded");

        Gson gson = StaticUtils.getGson();
        DraneTecMessagingService.Command command;
        try {
            // Gson throws JsonSyntaxException when the object does not fit the Command shape. That
            // exception is caught here, and the result falls back to null.
            command = gson.fromJson(
                    response,
                    DraneTecMessagingService.Command.class
            );
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "response: mailformed json", e);
            command = null;
        }
        if (command != null) {
            // The prefix has to be set before executeCommand so that the command runs with the
            // "settings." hint.
            command.eventHintPrefix = "settings.";
            command.executeCommand(step.context);
        }
        // This runs after the command even when parsing failed, so the caller's task never faults
        // on this path.
        this.callback.setResult(null);
    }

}
