package app.device.sync;

import android.util.Log;

import com.dranetec.sdk.DraneTecMessagingService;

import app.logging.Logger;
import c.j;
import d.b.b.q;
import d.g.e.k;
import d.g.e.t;
import d.g.e.y;
import sdk.notification.util.StaticUtils;

/**
 * Runs the command carried in the sync response, then reports success even when the body is not a
 * valid command.
 */
public class DeviceSyncSuccessListener implements q.b<t> {

    private static final String TAG = "DeviceStateSyncStep";
    public final DeviceSyncStep step;
    public final j callback;

    public DeviceSyncSuccessListener(
            final DeviceSyncStep step,
            final j callback
    ) {
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void onResponse(final t response) {
        Logger.debug(TAG, "device sync step succeeded");

        k gson = StaticUtils.getGson();
        DraneTecMessagingService.Command command;
        try {
            command = (DraneTecMessagingService.Command) gson.a(
                    response,
                    DraneTecMessagingService.Command.class
            );
        } catch (y e) {
            // A malformed body only skips the command; the step still reports success below.
            Log.w(TAG, "response: mailformed json", e);
            command = null;
        }
        if (command != null) {
            // Set before executeCommand so the command runs with the "settings." hint prefix.
            command.eventHintPrefix = "settings.";
            command.executeCommand(step.context);
        }
        this.callback.a(null);
    }

}
