/*
 * Re-sends device registration whenever the tracking mode settles on a value other than START or
 * CRITICAL. It adds itself to the state listeners on construction. It stays registered until a
 * registration task finishes without a fault, when RegistrationCleanupStep removes it. A failed
 * attempt leaves it in place, so it retries on the next mode change.
 */
package app.state.manager;

import android.content.Context;

import app.auth.AuthTokenManager;
import app.device.sync.DeviceRegistrationStep;
import app.settings.AppConfig;
import bolts.Task;

public class TrackingModeListener implements SdkServiceState.StateListener {

    public final SdkServiceState sdkState;
    public final AuthTokenManager authTokenManager;
    public final Context context;
    public final AppConfig config;

    public TrackingModeListener(
            Context context,
            AuthTokenManager authTokenManager,
            SdkServiceState sdkState,
            AppConfig config
    ) {
        this.context = context;
        this.authTokenManager = authTokenManager;
        this.sdkState = sdkState;
        this.config = config;
        // Active from construction; no separate register call exists.
        this.sdkState.listeners.add(this);
    }

    public void unregister() {
        this.sdkState.listeners.remove(this);
    }

    @Override
    public void onStateChanged(final SdkServiceState sdkState, String key) {
        // While offline, no registration is attempted, and the listener stays registered.
        if(sdkState.isOffline()) return;
        // CRITICAL is a temporary state, and START is pinned by location or push, so registration
        // waits for a settled mode.
        if(key.equals("tracking_mod") &&
                !sdkState.trackingMode.equals(MotionSettings.START)
                && !sdkState.trackingMode.equals(MotionSettings.CRITICAL)
        ) {
            DeviceRegistrationStep registrationStep = new DeviceRegistrationStep(
                    context,
                    authTokenManager,
                    this.sdkState,
                    config
            );
            // Unchanged device info finishes at once with a null result, which counts as success
            // and unregisters the listener too.
            Task<Void> registrationResult = registrationStep.registerDevice();
            // The cleanup runs on the background executor; unregistering from there works because
            // the listener set is copy-on-write.
            registrationResult.continueWith(new RegistrationCleanupStep(this), Task.BACKGROUND_EXECUTOR, null);
        }
    }
}
