package app.device.sync;

import app.logging.Logger;
import c.j;
import d.b.b.q;
import d.b.b.v;
import tracking.core.LegacySdkException;

public class DeviceSyncErrorListener implements q.a {

    private static final String TAG = "DeviceStateSyncStep";
    public final DeviceSyncStep step;
    public final j callback;

    public DeviceSyncErrorListener(
            final DeviceSyncStep step,
            final j callback
    ) {
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final v error) {
        Logger.error(TAG, "device sync step failed");
        // DeviceSyncStep set this to now before sending; resetting it to -1 lifts the 5-minute
        // throttle so the next call retries at once.
        step.prefs.setLastSyncTime(-1L);
        if (error.e != null) {
            Logger.debug(TAG, "Got network response code for sync request " + error.e.a);
        }
        this.callback.a(new LegacySdkException());
    }

}
