/*
 * Public entry point that an app creates with its publishable key and configures through chained
 * calls. The constructor builds a CoreSdkProvider, and each method delegates to it. Metadata is
 * validated and stored in preferences, and the settings sync runs only once the SDK is
 * initialized. Tracking is started through the provider, and listeners are added to or removed
 * from the shared error dispatcher.
 */
package tracking.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import app.logging.Logger;
import app.device.sync.DeviceSyncStep;

public class TrackingClient {

    public final CoreSdkProvider provider;
    public String label = "";
    public boolean shouldRequestPermissionsIfMissing = true;

    public TrackingClient(String publishableKey, Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        Logger.initialize();
        Logger.debug("DraneTec", "creating sdk instance with pk " + publishableKey);
        // Throws IllegalArgumentException when the key is null, empty or cleans to nothing.
        this.provider = CoreSdkProvider.create(context, publishableKey);
    }

    public TrackingClient setDeviceMetadata(String metadata) {
        try {
            // Parsed only to check it: the original string is stored, not a reformatted one. A
            // JSON array or a plain value fails, because only an object is accepted.
            new JSONObject(metadata);
        } catch (JSONException e) {
            throw new IllegalArgumentException("String should be valid json object");
        }
        Logger.info("DraneTec", "setDeviceMetadata " + metadata);
        this.provider.sdkPreferences.store.putString("key_meta_data", metadata);
        return this;
    }

    public TrackingClient syncDeviceSettings() {
        Logger.info("DraneTec", "syncDeviceSettings");
        CoreSdkProvider coreSdkProvider = this.provider;
        if (coreSdkProvider.sdkPreferences.isSdkInitialized()) {
            // Before initialization this does nothing and reports no error to the caller.
            new DeviceSyncStep(coreSdkProvider.context, coreSdkProvider.authTokenManager,
                    coreSdkProvider.sdkPreferences, coreSdkProvider.appConfig).syncDeviceState();
        }
        return this;
    }

    public TrackingClient startTracking() {
        Logger.info("DraneTec", "start");
        // Reads the current value of shouldRequestPermissionsIfMissing, so set that field before
        // calling.
        this.provider.startTracking("tracking.resumed", shouldRequestPermissionsIfMissing);
        return this;
    }

    public TrackingClient addTrackingListener(TrackingErrorDispatcher.TrackingErrorListener trackingErrorListener) {
        Logger.info("DraneTec", "addTrackingListener");
        this.provider.errorDispatcher.addListener(trackingErrorListener);
        return this;
    }

    public TrackingClient removeTrackingListener(TrackingErrorDispatcher.TrackingErrorListener trackingErrorListener) {
        Logger.info("DraneTec", "removeTrackingListener");
        this.provider.errorDispatcher.removeListener(trackingErrorListener);
        return this;
    }
}
