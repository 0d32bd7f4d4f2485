package tracking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;


import com.dranetec.sdk.service.DraneTecSDKService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.grandcentrix.tray.TrayPreferences;

@RunWith(RobolectricTestRunner.class)
public class TrackingClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
    }

    private TrayPreferences prefs() {
        return new TrayPreferences(app, "com.dranetec.core.sdk", 1);
    }

    @Test
    public void clientStoresKeyDerivesDeviceIdAndChecksMetadata() {
        TrackingClient client = new TrackingClient("'pk_test'", app);

        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals("pk_test", prefs().getString("publishable_key", null));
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

        new TrackingClient("pk_one", app);
        assertEquals("token", prefs().getString("auth_token", null));

        TrackingClient second = new TrackingClient("pk_two", app);
        assertNull(prefs().getString("auth_token", null));
        assertFalse(second.provider.sdkPreferences.isSdkInitialized());
        assertNotEquals(firstId, second.provider.sdkPreferences.getDeviceId());
    }

    @Test
    public void startTrackingWithoutBackendReportsTheAuthFailureAndStops() throws Exception {
        ComponentName receiver = new ComponentName(app, "com.sollefen.wser.TrackingErrorReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter("com.dranetec.sdk.TRACKING_ERROR"));
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        TrackingClient client = new TrackingClient("pk_test", app);
        client.addTrackingListener(new TrackingErrorDispatcher.TrackingErrorListener() {
            public void onStart2() {
            }

            public void onStop2() {
            }

            public void onError2(SdkError error) {
                codes.add(error.code);
            }
        });

        client.startTracking();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.dranetec.sdk.service.DraneTecSdkService.ACTION_START", start.getAction());
        assertTrue(client.provider.sdkPreferences.isTrackingOn());
        final DraneTecSDKService service = Robolectric.buildService(DraneTecSDKService.class, start).create().startCommand(0, 1).get();
        SdkTestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());

        assertTrue(codes.toString(), codes.contains(5));
        boolean broadcast = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= "com.dranetec.sdk.TRACKING_ERROR".equals(intent.getAction())
                    && receiver.equals(intent.getComponent()) && intent.getIntExtra("code", -1) == 5;
        }
        assertTrue(broadcast);
        assertFalse(DraneTecSDKService.getTrackingController(service).isRunning());
    }
}
