/*
 * Sends the device's info to the registration endpoint, but only when it differs from what was
 * last registered. The hash code of DeviceInfo serves as a version: the stored
 * "device_info_version" is compared with it, and on a match the step finishes at once. Otherwise
 * the request goes out through the token manager, and the returned task is settled later by
 * RegistrationSuccessListener, which stores the new hash, or by RegistrationErrorListener, which
 * fails the task.
 */
package app.device.sync;

import android.content.Context;

import com.dranetec.sdk.models.DeviceInfo;

import app.auth.ApiRequest;
import app.auth.AuthTokenManager;
import app.logging.Logger;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;
import bolts.Task;
import bolts.TaskCompletionSource;
import tracking.core.LegacySdkException;

public class DeviceRegistrationStep implements PipelineStep<Void, Void> {

    public final Context context;
    public final String serverUrl;
    public final AuthTokenManager authTokenManager;
    public final SdkServiceState sdkState;

    public DeviceRegistrationStep(
            Context context,
            AuthTokenManager authTokenManager,
            SdkServiceState sdkState,
            AppConfig config
    ) {
        this.context = context;
        this.authTokenManager = authTokenManager;
        this.sdkState = sdkState;
        this.serverUrl = config.deviceInfoUrl;
    }

    @Override
    public Task<Void> execute(Void input) {
        return registerDevice();
    }

    public Task<Void> registerDevice() {

        Logger.info("d.h.b.o.c", "executing device registration step on url " + serverUrl);
        DeviceInfo deviceInfo = DeviceInfo.getDeviceData(context, sdkState);
        // Reads 0 when no registration has ever succeeded, so the first run normally sends.
        int storedVersion = sdkState.store.store.getInt("device_info_version", 0);
        int newVersion = deviceInfo.hashCode();

        // Unchanged info finishes with a null result, which callers such as TrackingModeListener
        // treat as success.
        if (newVersion == storedVersion) {
            return Task.forResult(null);
        }

        // This source links the asynchronous Volley callbacks to the Task returned below; both
        // listeners share it.
        TaskCompletionSource callback = new TaskCompletionSource<>();
        RegistrationSuccessListener successListener = new RegistrationSuccessListener(
                this,
                deviceInfo,
                callback
        );
        RegistrationErrorListener errorListener = new RegistrationErrorListener(this, callback);

        ApiRequest addDeviceRequest = ApiRequest.buildDeviceInfoRequest(
                "d.h.b.o.c",
                serverUrl,
                sdkState.getDeviceId(),
                deviceInfo,
                successListener,
                errorListener
        );
        // When no request can be built, the step fails right away and nothing is sent, so neither
        // listener ever runs.
        if (addDeviceRequest == null) {
            return Task.forError(new LegacySdkException());
        } else {
            authTokenManager.sendAuthorized(addDeviceRequest);
            return callback.getTask();
        }
    }

    /**
     * Log tag used by both registration listeners.
     */
    public static String getLogTag() {
        return "c";
    }

}
