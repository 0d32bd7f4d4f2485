/*
 * Restarts the tracking service after a broadcast when it has stopped. onReceive looks for this
 * package's DraneTecSDKService among the running services. If none is found and both the tracking
 * and initialized flags are set, it builds a CoreSdkProvider from the stored key and starts the
 * service, passing the last checked time as an extra. BootEventReceiver instances take the same
 * path but send a start action instead of a restart.
 */
package tracking.core;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranetec.sdk.service.DraneTecSDKService;
import com.dranetec.sdk.service.health.receivers.BootEventReceiver;
import app.logging.Logger;
import app.state.manager.DefaultValues;
import d.h.b.storage.PreferencesStore;

/**
 * {@link ServiceRestartReceiver} is the receiver for handling broadcast events.
 * It only starts the service if tracking is turned on and the service is dead.
 */
public class ServiceRestartReceiver extends BroadcastReceiver {

  public static final String LOG_TAG = ServiceRestartReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {

    boolean isServiceAlive = false;
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (manager != null && manager.getRunningServices(Integer.MAX_VALUE) != null) {
      final String packageName = context.getPackageName();
      for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
        // A service counts as alive only when both its class name and its package match. The
        // package comparison ignores case.
        if (service != null && service.service != null
          && DraneTecSDKService.class.getName().equals(service.service.getClassName())) {
          if (packageName != null && packageName.equalsIgnoreCase(service.service.getPackageName())) {
            isServiceAlive = true;
            break;
          }
        }
      }
    }

    if (!isServiceAlive) {
      SdkPreferences sdkPreferences = SdkPreferences.getInstance(new PreferencesStore(context.getApplicationContext()),
              context.getApplicationContext());
      // Besides tracking being on, the SDK must also be marked initialized, a flag that a key
      // change resets.
      if (sdkPreferences.isTrackingOn() && sdkPreferences.isSdkInitialized()) {
        Logger.initialize();

        String action = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_RESTART";

        // When this instance is a BootEventReceiver, the start action replaces the restart action.
        // Other receivers send restart.
        if (this instanceof BootEventReceiver) {
          action = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_START";
        }

        Logger.debug(LOG_TAG, "Starting dranetec core sdk service with action " + action);
        CoreSdkProvider coreSdkProvider = CoreSdkProvider.fromContext(context);

        // Null when no key is stored or the stored one is rejected, and the service is then not
        // started.
        if (coreSdkProvider != null) {
          Bundle bundle = new Bundle(1);
          // The stored decimal string is parsed back to a long. When it is absent, the default's
          // string form is parsed instead.
          long lastCheckedTime = Long.valueOf(sdkPreferences.store.store.getString("last_checked_time",
                  DefaultValues.LAST_CHECKED_TIME.toString()));
          bundle.putLong("last_active", lastCheckedTime);
          coreSdkProvider.startService(action, bundle);
        }
      }
    }
  }
}
