/*
 * Volley success callback for device registration. It records the hash of the sent DeviceInfo as
 * the new "device_info_version" and completes the registration task. Later runs of
 * DeviceRegistrationStep can then skip identical info.
 */
package app.device.sync;

import com.dranetec.sdk.models.DeviceInfo;

import app.logging.Logger;
import app.state.manager.SdkServiceState;
import bolts.TaskCompletionSource;
import com.android.volley.Response;
import com.google.gson.JsonObject;

public class RegistrationSuccessListener implements Response.Listener<JsonObject> {

    public final TaskCompletionSource callback;
    public final DeviceRegistrationStep step;
    public final DeviceInfo deviceInfo;

    public RegistrationSuccessListener(
            final DeviceRegistrationStep step,
            final DeviceInfo deviceInfo,
            final TaskCompletionSource callback
    ) {
        this.step = step;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(final JsonObject response) {
        Logger.debug(
                DeviceRegistrationStep.getLogTag(),
                "device registration step succeeded"
        );
        SdkServiceState state = step.sdkState;
        // The hash comes from the same DeviceInfo object that was sent, so it equals the value
        // registerDevice compared against the stored one.
        int deviceInfoVersion = deviceInfo.hashCode();
        // Stored before the task completes, so any continuation already sees the new version.
        state.store.putInt("device_info_version", deviceInfoVersion);
        this.callback.setResult(null);
    }
}
