/*
 * Checks location and activity-recognition permissions as a pipeline step. If any are missing, it
 * opens a permission activity and waits for the answer. execute hands off to requestPermissions,
 * which returns either a task that is already complete or a pending one backed by pendingResult.
 * onRequestPermissionsResult arrives over the default EventBus and completes that pending task.
 * pendingResult is the only state the two methods share.
 */
package d.h.b.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.dranetec.sdk.permissions.PermissionsRequestActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tracking.core.SdkError;
import tracking.core.LegacySdkException;
import app.tracking.events.PermissionRequestFinishedEvent;
import app.tracking.events.TrackingErrorEvent;
import app.logging.Logger;
import app.device.sync.PipelineStep;

public class PermissionsRequestStep implements PipelineStep<Void, Boolean> {

  public final Context context;
  public TaskCompletionSource<Boolean> pendingResult;

  public PermissionsRequestStep(Context context) {
    this.context = context;
  }

  public static boolean hasPermission(Context context, String permission) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public Task requestPermissions() {
    Logger.info("PermissionsRequestStep", "executing permission request step");
    boolean permitted;
    // Below M there are no runtime grants, and below Q activity recognition needs no runtime
    // grant, so fine location alone is enough there. For example, API 28 with location granted
    // resolves to true and shows no dialog.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        && hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))) {
      permitted = true;
    } else {
      // Reached on Q and later, or below Q when location is missing, and both grants are then
      // required.
      permitted = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
          hasPermission(context, "android.permission.ACTIVITY_RECOGNITION");

      // A new completion source is made for each request, and its task stays incomplete until
      // onRequestPermissionsResult sets it.
      if (!permitted) {
        // create new deferred object to keep result
        pendingResult = new TaskCompletionSource<>();
        // Subscribed only while its own request is open, so no other step takes the result.
        EventBus.getDefault().register(this);
        Logger.debug("PermissionsRequestStep", "Show permission request dialog");
        Intent intent = new Intent(context, PermissionsRequestActivity.class);
        // NEW_TASK is needed because the context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        return pendingResult.getTask();
      }
    }
    // Only reached when no dialog is needed, so the task is already complete.
    return Task.forResult(permitted);
  }

  @Subscribe
  public void onRequestPermissionsResult(PermissionRequestFinishedEvent event) {
    // Unregistering first means one finished event is handled per registration.
    EventBus.getDefault().unregister(this);
    Logger.info("PermissionsRequestStep", "executed permission request step : Location permission "
        + (event.locationGranted ? "granted" : "denied") + ", Activity permission "
        + (event.activityGranted ? "granted." : "denied."));

    // If either permission is denied, the task fails with LegacyFailure and a TrackingErrorEvent
    // is posted. The trySet calls leave an already-completed source unchanged rather than
    // throwing.
    if (!event.locationGranted || !event.activityGranted) {
      pendingResult.trySetError(new LegacySdkException.LegacyFailure());

      EventBus.getDefault().post(new TrackingErrorEvent(
          new SdkError(3, "")));
    } else
      pendingResult.trySetResult(Boolean.TRUE);
  }

  @Override
  public Task execute(Void input) {
    return requestPermissions();
  }
}
