/*
 * Exercises RegistrationActivity on a reset process with Firestore's local persistence cleared. A
 * driver registration must store the user JSON, hand the name and metadata to the tracking SDK,
 * and open MainActivity. An add that fails must toast and store nothing, and handleUser must pick
 * the next step from the user's fields. Clicks idle the main looper so that posted work runs;
 * typing does not.
 */
package com.sollefen.wser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sollefen.wser.components.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.RoleSelectionFragment;
import app.UserInfoFragment;
import app.model.User;
import tracking.core.SdkTestSupport;
import tracking.core.TrackingClient;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    private RegistrationActivity activity;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(RuntimeEnvironment.getApplication());
        // Clears Firestore's local persistence before the activity is built, so no earlier test's
        // data is present.
        FirebaseFirestore.getInstance().clearPersistence();
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    @Test
    public void driverRegistersWithTrackingAndOpensMain() throws Exception {
        click(R.id.role_driver);
        // Saving with the driver role and empty fields must put an error on the given-name field.
        click(R.id.save);
        assertNotNull(((EditText) activity.findViewById(R.id.given_name)).getError());

        type(R.id.given_name, "Dana");
        type(R.id.phone_number, "555-0101");
        type(R.id.car_model, "Corolla");
        type(R.id.license_plate, "WSR 123");
        click(R.id.save);

        String json = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("user", null);
        User user = new ObjectMapper().readValue(json, User.class);
        assertNotNull(user.id);
        assertEquals("Dana", user.name);
        assertEquals("WSR 123", user.car.licensePlate);
        // A new client built with the same publishable key reads the same SDK preferences, so it
        // must see the device id, name and metadata that registration stored.
        TrackingClient tracking = new TrackingClient(activity.getString(R.string.publishable_key), activity);
        assertEquals(tracking.provider.sdkPreferences.getDeviceId(), user.deviceId);
        assertEquals("Dana", tracking.provider.sdkPreferences.store.store.getString("key_name", null));
        assertTrue(tracking.provider.sdkPreferences.store.store.getString("key_meta_data", "").contains("\"license_plate\":\"WSR 123\""));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedAddShowsAnError() {
        User user = new User();
        user.type = "rider";
        // A name of 1,100,000 characters makes adding the user fail: the test expects the error
        // toast, no stored user and no next screen.
        char[] name = new char[1100000];
        Arrays.fill(name, 'x');
        user.name = new String(name);
        activity.handleUser(user);
        shadowOf(getMainLooper()).idle();

        assertEquals("Error adding user", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).contains("user"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void handleUserAsksForTheRoleThenTheNameThenSavesOnceStored() {
        User user = new User();
        // With no type, handleUser must show the role selection fragment; with a type but no name,
        // the user info fragment.
        activity.handleUser(user);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof RoleSelectionFragment);

        user.type = "rider";
        activity.handleUser(user);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof UserInfoFragment);

        user.name = "Ann";
        user.id = "stored-before";
        // No idle() comes before the check, so with a name and an id set, handleUser must store
        // the user synchronously.
        activity.handleUser(user);
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("user", "").contains("\"id\":\"stored-before\""));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs work that the click posted to the main looper before the
        // test checks its effects.
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
