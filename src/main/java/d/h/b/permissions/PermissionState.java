package d.h.b.permissions;

import android.content.Context;

import app.state.manager.SdkServiceState;
import sdk.notification.util.StaticUtils;

/**
 * The wrapper class that provides a current state of permissions.
 *
 * trackLocation indicates if the config enables location tracking,
 * trackActivity indicates if the config enables activity tracking,
 * hasLocationPermission indicates if the location permission is granted,
 * hasActivityPermission indicates if the activity permission is granted.
 */
public class PermissionState {

  public final SdkServiceState config;
  public final boolean trackLocation;
  public final boolean trackActivity;
  public final boolean hasLocationPermission;
  public final boolean hasActivityPermission;

  /**
   * All four flags are read once here, so later changes to the config or to granted permissions
   * need a new instance.
   */
  public PermissionState(SdkServiceState config, Context context) {
    this.config = config;

    this.trackLocation = config.isLocationEnabled();
    this.trackActivity = config.isActivityEnabled();

    this.hasLocationPermission = StaticUtils.INSTANCE.hasLocationPermission(context);
    this.hasActivityPermission = StaticUtils.INSTANCE.hasActivityRecognitionPermission(context);
  }

  /**
   * All permissions granted while tracking is not fully on gives the resumption key, the reverse
   * gives the outage key, and any other combination gives an empty string.
   */
  public String getStatusKey() {
    if (hasAllPermissions() && !isTrackingEnabled()) {
      return "resumption.granted";
    }

    if (!hasAllPermissions() && isTrackingEnabled())
      return "outage.denied";

    return "";
  }

  public String getPermissionStatusKey() {
    if (hasAllPermissions()) {
      return trackLocation
          ? "activity.permission_granted"
          : "location.permission_granted";
    }

    // If both permissions are missing, the location key wins.
    return !hasLocationPermission
        ? "location.permission_denied"
        : "activity.permission_denied";
  }

  public final boolean isTrackingEnabled() {
    // Both flags must be set; one alone counts as not enabled.
    return trackLocation && trackActivity;
  }

  public final boolean hasAllPermissions() {
    return hasLocationPermission && hasActivityPermission;
  }

  public boolean isPermissionChanged() {
    // True exactly when getStatusKey returns a non-empty key.
    return (hasAllPermissions() && !isTrackingEnabled())
        || (!hasAllPermissions() && isTrackingEnabled());
  }

}
