/*
 * Decides whether the tracking service may run without a foreground notification.
 */
package lib.common.app.platform.services.checks;

import android.content.Context;
import android.os.Build;

import tracking.util.AppStateUtils;

public class ForegroundChecks {

    /**
     * The service may skip its foreground notification only where it cannot have been started
     * with startForegroundService (CoreSdkProvider): below Android 8 while the app is in the
     * foreground.
     */
    public static boolean shouldSkipForeground(Context context) {
        // Always false on Android 8 and later; below that, true only while the app is in the
        // foreground.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && AppStateUtils.isInForeground(context);
    }
}
