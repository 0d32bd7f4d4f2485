/*
 * Checks TrackingClient's constructor and metadata setter through the SDK's tray preferences file.
 * The constructor stores the key with its surrounding single quotes removed and derives the device
 * id from the Android id and that key. When the key differs from the stored one, it clears the
 * saved token and the initialized flag. Invalid keys and non-JSON metadata throw
 * IllegalArgumentException and leave the stored values as they were.
 */
package tracking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.UUID;

import net.grandcentrix.tray.TrayPreferences;

@RunWith(RobolectricTestRunner.class)
public class TrackingClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
    }

    /**
     * A new reader on each call, so each assertion sees what is stored at that moment.
     */
    private TrayPreferences prefs() {
        return new TrayPreferences(app, "com.dranetec.core.sdk", 1);
    }

    @Test
    public void clientStoresKeyDerivesDeviceIdAndChecksMetadata() {
        // The quotes around the key are stripped before it is stored, as the next assertions show.
        TrackingClient client = new TrackingClient("'pk_test'", app);

        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals("pk_test", prefs().getString("publishable_key", null));
        // The device id is a name-based UUID of the Android id followed by the stripped key. It is
        // upper-cased with the root locale, so the result does not depend on the device's
        // language.
        assertEquals(UUID.nameUUIDFromBytes((androidId + "pk_test").getBytes()).toString().toUpperCase(Locale.ROOT),
                client.provider.sdkPreferences.getDeviceId());

        client.setDeviceMetadata("{\"name\":\"Ann\"}");
        assertEquals("{\"name\":\"Ann\"}", prefs().getString("key_meta_data", null));
        try {
            client.setDeviceMetadata("not json");
            fail("invalid metadata accepted");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("{\"name\":\"Ann\"}", prefs().getString("key_meta_data", null));
        // null, the empty string and a quoted string holding only a double quote are all refused
        // at construction.
        for (String badKey : new String[]{null, "", "'\"'"}) {
            try {
                new TrackingClient(badKey, app);
                fail("key accepted: " + badKey);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void changedKeyResetsTokenInitializationAndDeviceId() {
        TrackingClient first = new TrackingClient("pk_one", app);
        String firstId = first.provider.sdkPreferences.getDeviceId();
        first.provider.sdkPreferences.setAuthToken("token");
        first.provider.sdkPreferences.setSdkInitialized(true);

        // Constructing again with the same key leaves the saved token in place.
        new TrackingClient("pk_one", app);
        assertEquals("token", prefs().getString("auth_token", null));

        // A different key clears the token and the initialized flag and gives a new device id,
        // since the key is part of the UUID input.
        TrackingClient second = new TrackingClient("pk_two", app);
        assertNull(prefs().getString("auth_token", null));
        assertFalse(second.provider.sdkPreferences.isSdkInitialized());
        assertNotEquals(firstId, second.provider.sdkPreferences.getDeviceId());
    }
}
