/*
 * Volley error callback for device registration. It logs the failure and any HTTP status code,
 * then fails the registration task with LegacySdkException.
 */
package app.device.sync;

import app.logging.Logger;
import bolts.TaskCompletionSource;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import tracking.core.LegacySdkException;

public class RegistrationErrorListener implements Response.ErrorListener {

    public final TaskCompletionSource callback;

    public RegistrationErrorListener(
            final DeviceRegistrationStep step,
            final TaskCompletionSource callback
    ) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.error(
                DeviceRegistrationStep.getLogTag(),
                "device registration step failed"
        );
        if (error.networkResponse != null) {
            Logger.debug(
                    "d.h.b.o.c",
                    "Got network response code for registration request " + error.networkResponse.statusCode
            );
        }
        // A failed task leaves "device_info_version" unchanged, so the next attempt sends the info
        // again. TrackingModeListener also stays registered, because RegistrationCleanupStep
        // unregisters only on success.
        this.callback.setError(new LegacySdkException());
    }
}
