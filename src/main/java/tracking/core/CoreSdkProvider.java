/*
 * Builds the SDK's shared collaborators from a publishable key and uses them to start the tracking
 * service. fromContext reads the key already stored in preferences and hands it to create. create
 * stores the key again, fetches the process-wide preferences, error dispatcher and config, and
 * makes a fresh token manager. startTracking records that tracking is on and sends a start action
 * with two extras to DraneTecSDKService through startService, which chooses a foreground or plain
 * start from the API level and whether the app is in the foreground.
 */
package tracking.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dranetec.sdk.service.DraneTecSDKService;
import app.auth.AuthTokenManager;
import app.settings.AppConfig;
import app.logging.Logger;
import d.h.b.storage.PreferencesStore;
import tracking.util.AppStateUtils;

public class CoreSdkProvider {

    public final SdkPreferences sdkPreferences;
    public final Context context;
    public AuthTokenManager authTokenManager;
    public AppConfig appConfig;
    public final TrackingErrorDispatcher errorDispatcher;

    public CoreSdkProvider(SdkPreferences sdkPreferences, Context context,
                    AuthTokenManager authTokenManager,
                    AppConfig appConfig,
                    TrackingErrorDispatcher errorDispatcher) {
        this.sdkPreferences = sdkPreferences;
        this.context = context;
        this.authTokenManager = authTokenManager;
        this.appConfig = appConfig;
        this.errorDispatcher = errorDispatcher;
    }

    /**
     * Get an instance of {@link CoreSdkProvider} from context.
     *
     * @param context any context
     * @return a new instance, or null if no valid publishable key is stored
     */
    public static CoreSdkProvider fromContext(Context context) {

        // Prefers the application context, since the preferences and dispatcher singletons keep
        // the context of whichever call creates them first.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        String publishableKey = SdkPreferences
                .getInstance(new PreferencesStore(context), context).getPublishableKey();
        // No key stored yet means the SDK was never set up, so there is nothing to build and the
        // caller gets null.
        if (publishableKey == null) {
            return null;
        }
        try {
            // A key that setPublishableKey wrote is already clean, so create finds it unchanged
            // and resets nothing. An IllegalArgumentException here means the stored value cleans
            // to an empty string.
            return create(context, publishableKey);
        } catch (IllegalArgumentException e) {
            Logger.debug("CoreSDKProvider", "Got exception while trying to instantiate CoreSDKProvider");
            return null;
        }
    }


    public static CoreSdkProvider create(Context context, String publishableKey) {
        Logger.info("CoreSDKProvider", "initializing core sdk provider");
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(new PreferencesStore(context), context);
        // Throws IllegalArgumentException for a null, empty or all-quote key. A key that differs
        // from the stored one clears the auth token, the device id and the initialized flag.
        sdkPreferences.setPublishableKey(publishableKey);
        TrackingErrorDispatcher errorDispatcher = TrackingErrorDispatcher.getInstance(context);
        AppConfig appConfig = AppConfig.getInstance(context);
        // Unlike the other collaborators, which come from process-wide instances, a new token
        // manager is made on every call.
        AuthTokenManager authTokenManager = new AuthTokenManager(context, sdkPreferences, appConfig);
        return new CoreSdkProvider(sdkPreferences, context, authTokenManager, appConfig, errorDispatcher);
    }

    public void startTracking(String eventHint, boolean shouldRequestPermissionsIfMissing) {
        // Writes the flag only when it is off. Nothing on this path ever turns it off.
        if (!sdkPreferences.isTrackingOn()) {
            sdkPreferences.store.putBoolean("is_tracking_on", true);
        }
        Bundle bundle = new Bundle(1);
        bundle.putString("com.dranetec.sdk.service.EVENT_HINT_EXTRA", eventHint);
        bundle.putBoolean("com.dranetec.sdk.service.SHOULD_REQEST_PERMISSIONS_IF_MISSING", shouldRequestPermissionsIfMissing);
        startService("com.dranetec.sdk.service.DraneTecSdkService.ACTION_START", bundle);
    }

    public void startService(String action, Bundle extras) {
        Logger.info("CoreSDKProvider", "starting dranetec service");
        Intent intent = new Intent(context, DraneTecSDKService.class).setAction(action).putExtras(extras);
        // From API 26 a background app must use startForegroundService, and the platform then
        // expects the service to call startForeground promptly. In the foreground, or on older
        // versions, a plain start is enough.
        if (Build.VERSION.SDK_INT >= 26 && !AppStateUtils.isInForeground(context)) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
