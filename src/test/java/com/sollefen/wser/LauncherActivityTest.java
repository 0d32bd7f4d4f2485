/*
 * Checks LauncherActivity's routing. The manifest's launch intent must point at it, and with no
 * saved user its login button opens RegistrationActivity. With a user saved in the package-named
 * preferences it opens MainActivity once fine location is granted; until then it shows a toast and
 * keeps checking, and it stops checking once it is destroyed. nextScreen skips intents without a
 * component, so permission requests don't count as screens.
 */
package com.sollefen.wser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollefen.wser.components.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstRunLogsInThroughRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LauncherActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View login = activity.findViewById(R.id.login);
        assertEquals(View.VISIBLE, login.getVisibility());

        login.performClick();

        assertEquals(RegistrationActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void savedUserWithLocationGoesStraightToMain() {
        Application app = saveUser();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void savedUserWithoutLocationWaitsForThePermission() {
        Application app = saveUser();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("Please Enable Location", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Ten seconds on the main looper give the still-running check time to see the grant and
        // open MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void leavingTheLauncherEndsThePermissionCheck() {
        saveUser();
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        // Toasts are reset after destroy, so any toast counted after the 30 s idle would come from
        // a check that outlived the activity.
        ShadowToast.reset();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static Application saveUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The user is saved as JSON under "user" in preferences named after the package; commit()
        // writes it before the activity is built.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"u1\",\"type\":\"rider\",\"name\":\"Ann\"}").commit();
        return app;
    }

    /** The next of the app's screens started, past the permission requests. */
    private static String nextScreen(Activity activity) {
        // Drains the activity's started-intent queue, skipping intents that have no component, and
        // returns null once the queue is empty.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }
}
