/*
 * Runs a tracking command received from the backend, such as from the device settings. A null
 * tracking field leaves tracking as it is. "start" asks the SDK provider to start tracking, and
 * "stop" turns the stored tracking flag off and sends the stop action to the SDK service. Each
 * resulting event hint is eventHintPrefix followed by a fixed suffix.
 */
package com.dranetec.sdk;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import app.logging.Logger;
import tracking.core.CoreSdkProvider;

/**
 * Commands the backend sends to the SDK. There is no push service here, so they arrive only as
 * the device settings (DeviceSyncStep).
 */
public class DraneTecMessagingService {

    public static class Command {

        /**
         * "start" or "stop" turns tracking on or off; absent (as in {}) leaves it as it is.
         */
        @SerializedName("tracking")
        public String tracking;

        /**
         * Put before the hint of the events this command causes, e.g. "settings.".
         */
        public String eventHintPrefix = "";

        public void executeCommand(Context context) {
            // A command with no tracking field does nothing and never looks up the provider.
            if (tracking == null) {
                return;
            }
            // When no provider can be built from the context, the command is only logged. Values
            // other than "start" and "stop" fall through all branches and are ignored without a
            // log.
            CoreSdkProvider provider = CoreSdkProvider.fromContext(context);
            if (provider == null) {
                Logger.warning("DraneTecMessagingService", "No publishable key, ignoring command " + tracking);
            } else if ("start".equals(tracking)) {
                // With prefix "settings." the hint is "settings.tracking.resumed".
                provider.startTracking(eventHintPrefix + "tracking.resumed", false);
            } else if ("stop".equals(tracking)) {
                // The stored flag is cleared before the stop action is sent, so the preference
                // already reads off when the service handles the action.
                provider.sdkPreferences.setTrackingOn(false);
                // Sized for its single extra, the hint, for example "settings.tracking.stopped".
                Bundle bundle = new Bundle(1);
                bundle.putString("com.dranetec.sdk.service.EVENT_HINT_EXTRA", eventHintPrefix + "tracking.stopped");
                provider.startService("com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP", bundle);
            }
        }
    }
}
