/*
 * Volley error callback for the device sync request. It logs the failure and any HTTP status,
 * resets the last sync time to -1 and fails the step's task with LegacySdkException.
 */
package app.device.sync;

import app.logging.Logger;
import bolts.TaskCompletionSource;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import tracking.core.LegacySdkException;

public class DeviceSyncErrorListener implements Response.ErrorListener {

    private static final String TAG = "DeviceStateSyncStep";
    public final DeviceSyncStep step;
    public final TaskCompletionSource callback;

    public DeviceSyncErrorListener(
            final DeviceSyncStep step,
            final TaskCompletionSource callback
    ) {
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.error(TAG, "device sync step failed");
        // Undoes the timestamp that DeviceSyncStep wrote before sending. With -1 stored, the next
        // run sees a huge delta and retries instead of waiting out the five-minute window.
        step.prefs.setLastSyncTime(-1L);
        if (error.networkResponse != null) {
            Logger.debug(TAG, "Got network response code for sync request " + error.networkResponse.statusCode);
        }
        this.callback.setError(new LegacySdkException());
    }

}
