/*
 * Decides whether this process is in the foreground by finding its own pid in ActivityManager's
 * running-process list and checking that entry's importance.
 */
package tracking.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class AppStateUtils {

    /**
     * True when this app's process runs with foreground importance.
     */
    public static boolean isInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A missing activity service, a null process list and no entry for this pid all count as
        // not in the foreground.
        return false;
    }
}
