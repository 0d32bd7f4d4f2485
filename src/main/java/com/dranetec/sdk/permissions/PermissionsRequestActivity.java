/*
 * Activity with no content view that asks for location access, and from Android 10 also for
 * activity recognition. Once request code 10 is answered, it reports the outcome on the default
 * EventBus and closes itself. onCreate sends the request; onRequestPermissionsResult turns the
 * parallel permissions and results arrays into two booleans and posts them in a
 * PermissionRequestFinishedEvent.
 */
package com.dranetec.sdk.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.logging.Logger;

import app.tracking.events.PermissionRequestFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class PermissionsRequestActivity extends Activity {

    public static final String logTag = PermissionsRequestActivity.class.getSimpleName();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10, the one onCreate uses, is handled; any other code falls straight
        // through to the super call.
        switch (requestCode) {
            case 10: {
                boolean locationPermissionGranted = false;
                boolean activityPermissionGranted = false;

                // permissions and grantResults are parallel arrays. A permission absent from them,
                // as with empty arrays, leaves its flag false, and if one appears twice the later
                // result wins.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.debug(logTag, "Location permission was granted");
                            locationPermissionGranted = true;
                        } else {
                            Logger.debug(logTag, "Location permission was denied");
                            locationPermissionGranted = false;
                        }
                    } else if (permissions[i].equals(Manifest.permission.ACTIVITY_RECOGNITION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.debug(logTag, "Activity permission was granted");
                            activityPermissionGranted = true;
                        } else {
                            Logger.debug(logTag, "Activity permission was denied");
                            activityPermissionGranted = false;
                        }
                    }
                }

                PermissionRequestFinishedEvent event;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    event = new PermissionRequestFinishedEvent(locationPermissionGranted, /* Activity data is always "granted" for Android < 10 */true);
                } else {
                    event = new PermissionRequestFinishedEvent(locationPermissionGranted, activityPermissionGranted);
                }
                EventBus.getDefault().post(event);

                // Closing here ends the activity once the single request it exists for has been
                // answered.
                finish();

                break;
            }
        }

        // Reached for every request code, including 10 after finish has been called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] permissionsList;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Logger.debug(logTag, "requesting Location data access permission");
            permissionsList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {  // For Android Q and above Activity data is requested as well
            Logger.debug(logTag, "requesting Location and Activity data access permission");
            permissionsList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};
        }

        // Code 10 must match the case in onRequestPermissionsResult, or the result would be
        // ignored.
        requestPermissions(permissionsList, 10);
    }
}
