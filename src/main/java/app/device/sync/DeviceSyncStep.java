/*
 * Fetches remote settings from the configured settings URL at most once every five minutes. The
 * last sync time is stamped before the request goes out, which throttles later calls and also
 * blocks overlapping ones. DeviceSyncErrorListener resets it to -1 on failure so that the next
 * call retries. The returned task is settled by DeviceSyncSuccessListener or
 * DeviceSyncErrorListener, and both share this step's context and preferences.
 */
package app.device.sync;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.auth.ApiRequest;
import app.auth.AuthTokenManager;
import app.logging.Logger;
import app.settings.AppConfig;
import bolts.Task;
import bolts.TaskCompletionSource;
import com.android.volley.Request;
import tracking.core.SdkPreferences;

public class DeviceSyncStep implements PipelineStep<Void, Void> {

    private static final String TAG_SYNC_REQUEST = "DeviceStateSyncStep";
    /**
     * for how long we consider the sync up to date, in milliseconds.
     */
    private static final long SYNC_STALE_THRESHOLD = TimeUnit.MINUTES.toMillis(5);
    public final Context context;
    public final SdkPreferences prefs;
    public final String serverUrl;
    public final AuthTokenManager authTokenManager;

    public DeviceSyncStep(
            Context context,
            AuthTokenManager authTokenManager,
            SdkPreferences prefs,
            AppConfig config
    ) {
        this.context = context;
        this.authTokenManager = authTokenManager;
        this.prefs = prefs;
        this.serverUrl = config.settingsUrl;
    }

    @Override
    public Task<Void> execute(Void input) {
        return syncDeviceState();
    }

    public Task<Void> syncDeviceState() {

        Logger.info(TAG_SYNC_REQUEST, "executing device sync step on url " + serverUrl);
        final long now = System.currentTimeMillis();
        // With nothing stored, the default of -1 gives delta = now + 1, which is far past the
        // threshold, so a first sync always runs.
        final long delta = now - prefs.store.store.getLong("last_sync_time", -1L);

        // Example: a sync stamped 120000 ms ago gives delta 120000 < 300000, so the step finishes
        // with null and sends nothing.
        if (delta < SYNC_STALE_THRESHOLD) {
            return Task.forResult(null);
        }

        // make sure any parallel request are not triggered until this one is complete
        prefs.setLastSyncTime(now);

        // this is how we will return a result for the caller of this method
        TaskCompletionSource callback = new TaskCompletionSource<>();

        DeviceSyncSuccessListener successListener = new DeviceSyncSuccessListener(this, callback);
        DeviceSyncErrorListener errorListener = new DeviceSyncErrorListener(this, callback);

        // A GET with a null body; the response is handled as a JsonObject by
        // DeviceSyncSuccessListener.
        ApiRequest request = new ApiRequest(
                TAG_SYNC_REQUEST,
                serverUrl,
                null,
                successListener,
                errorListener,
                Request.Method.GET
        );

        // The token manager sends the request with authorization; this method returns before any
        // response arrives.
        authTokenManager.sendAuthorized(request);
        return callback.getTask();
    }

}
