/*
 * Checks that the main activity picks its first screen from the stored user's type and from the
 * fine-location permission. Each test resets process-wide state and Firestore's local data. It
 * writes a user record into the app's shared preferences, builds the activity and drains the main
 * looper before it reads the fragment in fragment_frame. Permission answers go straight to
 * onRequestPermissionsResult with request code 10, the code the allow button is seen to use.
 */
package com.sollefen.wser.components;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sollefen.wser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.LocationPermissionFragment;
import app.driver.map.ActiveRideFragment;
import app.ride.rider.RiderFragment;
import tracking.core.SdkTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The one permission involved. The requested array, the grants and the result arrays must all
     * match it element for element, as assertArrayEquals checks.
     */
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() throws Exception {
        // Without this, process-wide singletons and the event bus would carry an earlier test's
        // user and settings into this one.
        SdkTestSupport.resetProcess(RuntimeEnvironment.getApplication());
        FirebaseFirestore.getInstance().clearPersistence();
    }

    @Test
    public void eachRoleGetsItsScreen() {
        // Granted before either start, so both activities skip the permission screen and go
        // straight to the role screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        assertTrue(start("driver").getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof ActiveRideFragment);
        assertTrue(start("rider").getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof RiderFragment);
    }

    @Test
    public void withoutLocationItAsksAndAGrantShowsTheRoleScreen() {
        // No permission is granted in this test, so the activity first shows the permission
        // fragment.
        MainActivity activity = start("driver");
        assertTrue(shown(activity) instanceof LocationPermissionFragment);

        activity.findViewById(R.id.allow_location).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(FINE, request.requestedPermissions);

        // The shadow grant comes before the result call, so any later permission check the
        // activity makes sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        activity.onRequestPermissionsResult(10, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
        // The fragment swap may be posted rather than done at once, so the looper is drained
        // before looking.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ActiveRideFragment);
    }

    @Test
    public void aDenialOffersTheAppSettingsButNotToARider() {
        MainActivity driver = start("driver");
        // A driver's denial is expected to raise an AlertDialog whose positive button opens this
        // app's details page in system settings.
        driver.onRequestPermissionsResult(10, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(driver).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + driver.getPackageName(), settings.getDataString());

        // The same denial for a rider opens no settings path here; the rider screen must show
        // regardless.
        MainActivity rider = start("rider");
        rider.onRequestPermissionsResult(10, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(rider) instanceof RiderFragment);
    }

    /**
     * Stores a user JSON with the given type under key "user", then builds the activity through
     * create, start and resume. commit() writes synchronously, so the record exists before the
     * activity is built. Example: start("rider") stores id u-rider and type rider.
     */
    private static MainActivity start(String type) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"u-" + type + "\",\"type\":\"" + type + "\",\"name\":\"Sam\",\"deviceId\":\"D-1\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The fragment currently in fragment_frame, or null when none has been added.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }
}
