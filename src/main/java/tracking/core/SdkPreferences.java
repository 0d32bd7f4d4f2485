/*
 * Reads and writes the SDK's persisted state through a key-value store, keeping one instance for
 * the whole process. Most values are plain flags, strings and times under fixed keys. The battery
 * flags are kept as ints so that a missing value can read as null. setPublishableKey is the main
 * write path: it cleans the key, resets auth and device state when the key changes, and generates
 * a device id whenever none is stored.
 */
package tracking.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.logging.Logger;
import app.state.manager.SdkServiceState;
import d.h.b.storage.PreferencesStore;
import sdk.notification.util.StaticUtils;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkPreferences extends SdkServiceState {

    public static final Object lock = new Object();

    /**
     * Set once by getInstance and never cleared, so the first caller's store and context are kept
     * for the life of the process.
     */
    public static SdkPreferences instance;

    public final Context context;

    public SdkPreferences(PreferencesStore preferencesStore, Context context) {
        super(preferencesStore);
        this.context = context;
    }

    /**
     * Double-checked creation under lock. Arguments passed after the instance exists are ignored.
     */
    public static SdkPreferences getInstance(PreferencesStore preferencesStore, Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SdkPreferences(preferencesStore, context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getLastActivity() {
        return this.store.store.getString("last_activity", "");
    }

    @Override
    public void setLastCheckedTime(long time) {
        // Stored as a decimal string, so readers such as ServiceRestartReceiver parse it back with
        // Long.valueOf.
        this.store.putString("last_checked_time", Long.valueOf(time).toString());
    }

    @Override
    public void setActivityEnabled(boolean enabled) {
        this.store.putBoolean("activity_enabled", enabled);
    }

    @Override
    public String getAuthToken() {
        return this.store.store.getString("auth_token", null);
    }

    @Override
    public void setAuthToken(String authToken) {
        this.store.putString("auth_token", authToken);
    }

    @Override
    public String getDeviceId() {
        return this.store.store.getString("device_id", null);
    }

    @Override
    public void setSdkInitialized(boolean sdkInitialized) {
        this.store.putBoolean("is_sdk_initialized", sdkInitialized);
    }

    @Override
    public void setLocationEnabled(boolean isEnabled) {
        this.store.putBoolean("is_location_enabled", isEnabled);
    }

    @Override
    public long getLastEventSentAt() {
        // Times are stored as decimal strings. A missing value gives -1, and a non-numeric stored
        // string makes Long.valueOf throw NumberFormatException.
        return Long.valueOf(this.store.store.getString("last_event_sent_at", "-1"));
    }

    @Override
    public String getPublishableKey() {
        return this.store.store.getString("publishable_key", null);
    }

    public void setPublishableKey(String publishableKey) {
        // Null keys, empty keys and keys that clean to nothing all fail with the same message.
        if (publishableKey == null || publishableKey.isEmpty()) {
            throw new IllegalArgumentException("Publishable key should not be null or empty");
        }
        // Example: 'pk_1' wrapped in single quotes cleans to pk_1. a'b cleans to an empty string
        // because quotes may appear only at the ends, so it is rejected.
        if (cleanPublishableKey(publishableKey).isEmpty()) {
            throw new IllegalArgumentException("Publishable key should not be null or empty");
        }
        String cleanKey = cleanPublishableKey(publishableKey);
        String currentKey = getPublishableKey();
        // First key: store it with nothing to reset.
        if (currentKey == null) {
            this.store.putString("publishable_key", cleanKey);
        } else if (!currentKey.equals(cleanKey)) {
            setSdkInitialized(false);
            setAuthToken(null);
            this.store.putString("publishable_key", cleanKey);
            this.store.putString("device_id", null);
        }
        // Runs on every call, so a device id that is missing for any reason is filled in even when
        // the key did not change.
        if (this.store.store.getString("device_id", null) == null) {
            UUID nameUUIDFromBytes;
            if (Build.VERSION.SDK_INT >= 26) {
                String storedKey = this.store.store.getString("publishable_key", "");
                if (TextUtils.isEmpty(storedKey)) {
                    Logger.error("InitDeviceIdIfEmpty", "DeviceId is generated with empty PUBLISHABLE_KEY");
                }
                // Name-based UUID of the Android id joined with the key. The same device and key
                // always give the same id, and a new key gives a new one.
                nameUUIDFromBytes = UUID.nameUUIDFromBytes((StaticUtils.INSTANCE.getAndroidId(this.context) + storedKey).getBytes());
            } else {
                // Below API 26 the id is random, so it stays stable only while it remains stored.
                nameUUIDFromBytes = UUID.randomUUID();
            }
            // Stored in upper case with Locale.ROOT, so the hex letters do not depend on the
            // device locale.
            this.store.putString("device_id", nameUUIDFromBytes.toString().toUpperCase(Locale.ROOT));
        }
    }

    /**
     * Strips surrounding single and double quotes from the key; returns an empty string if nothing is left.
     */
    public static String cleanPublishableKey(String publishableKey) {
        // Each end allows an optional single, double, single quote sequence. The captured middle
        // may not contain any quote.
        final Matcher matcher = Pattern.compile("^'?\"?'?([^'\"]+)'?\"?'?$").matcher(publishableKey);
        return matcher.matches() ? matcher.group(1) : "";
    }

    @Override
    public boolean isActivityEnabled() {
        // The activity, location, provider and fake-location flags default to true when never
        // stored. The offline and tracking flags default to false.
        return this.store.getBoolean("activity_enabled", true);
    }

    @Override
    public Boolean isBatteryCharging() {
        return readNullableFlag("is_battery_charging");
    }

    @Override
    public void setBatteryCharging(boolean batteryCharging) {
        // Stored as 1 or 0 rather than a boolean, so readNullableFlag can tell a stored false from
        // a missing value through its -1 default.
        this.store.putInt("is_battery_charging", batteryCharging ? 1 : 0);
    }

    @Override
    public void setLowBattery(boolean lowBattery) {
        this.store.putInt("is_low_battery", lowBattery ? 1 : 0);
    }

    @Override
    public boolean isFakeLocationProhibited() {
        return this.store.getBoolean("fake_location_prohibited", true);
    }

    @Override
    public boolean isLocationEnabled() {
        return this.store.getBoolean("is_location_enabled", true);
    }

    @Override
    public boolean isLocationProviderEnabled() {
        return this.store.getBoolean("location_provider_enabled", true);
    }

    @Override
    public Boolean isLowBattery() {
        return readNullableFlag("is_low_battery");
    }

    @Override
    public boolean isOffline() {
        return this.store.getBoolean("is_offline", false);
    }

    @Override
    public boolean isTrackingOn() {
        return this.store.getBoolean("is_tracking_on", false);
    }

    @Override
    public void markEventSent() {
        // Records the current wall-clock time in milliseconds, which getLastEventSentAt reads
        // back.
        this.store.putString("last_event_sent_at", Long.valueOf(System.currentTimeMillis()).toString());
    }

    public void setTrackingOn(boolean trackingOn) {
        this.store.putBoolean("is_tracking_on", trackingOn);
    }

    public boolean isSdkInitialized() {
        return this.store.getBoolean("is_sdk_initialized", false);
    }

    // -1 means the flag was never stored
    private Boolean readNullableFlag(String key) {
        int value = this.store.store.getInt(key, -1);
        if (value == -1) {
            return null;
        }
        return value == 1;
    }

    /**
     * Unlike the other times, this value is stored as a long, not a string.
     */
    public void setLastSyncTime(long time) {
        // writes the value as a long directly into the underlying store
        this.store.store.put("last_sync_time", time);
    }
}
