/*
 * Gathers the SDK's device and time helpers. They are instance methods on one shared INSTANCE,
 * while the Gson instance is a lazily built static. Dates are formatted at a fixed width, battery
 * state is reduced to small status codes, and permission and connectivity checks read the system
 * services directly.
 */
package sdk.notification.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Shared helpers of the SDK. Dates are ISO-8601 in UTC with a fixed width, so stored rows sort by
 * their recorded_at text.
 */
public class StaticUtils {

    public static final StaticUtils INSTANCE = new StaticUtils();

    /**
     * Built on first use and then shared; guarded by getGson's lock.
     */
    private static Gson gson;

    /**
     * Synchronized so concurrent first calls build only one instance. Event is registered with
     * EventAdapter, so Events always pass through it.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapter(Event.class, new EventAdapter()).create();
        }
        return gson;
    }

    public UUID generateUuid() {
        return UUID.randomUUID();
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public String formatDate(Date date) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The literal 'Z' is true only because the zone is UTC; for example, epoch 0 gives
        // "1970-01-01T00:00:00.000Z".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public String getCurrentDateString() {
        // Goes through getCurrentTimeMillis, so replacing that one method moves the current date
        // as well.
        return formatDate(new Date(getCurrentTimeMillis()));
    }

    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getNetworkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the device has no telephony service.
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    public boolean hasLocationPermission(Context context) {
        // Checks only fine location; coarse location alone counts as missing.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasActivityRecognitionPermission(Context context) {
        // Activity recognition became a runtime permission in Android 10, so older versions always
        // report it granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    public boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // disconnected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * 0 when the battery state is unknown, 1 while charging or full on power, 2 otherwise.
     */
    public int getChargingStatus(Context context) {
        // Registering a null receiver registers nothing and returns the last sticky battery
        // broadcast, or null.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == -1 || status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            return 0;
        }
        // Any other known status, such as discharging or not charging, gives 2.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 2;
    }

    /**
     * 0 when the battery level is unknown, 1 when low (as the system's battery-low flag, or at
     * most 15 %), 2 otherwise.
     */
    public int getBatteryStatus(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing level or a scale of zero or less gives 0, which also keeps the percentage
        // below from dividing by zero.
        if (level < 0 || scale <= 0) {
            return 0;
        }
        // The percentage is only the fallback for when the broadcast has no battery-low extra.
        // Integer division rounds down: level 31 at scale 200 gives 3100 / 200 = 15, so that
        // counts as low and returns 1.
        boolean low = battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, level * 100 / scale <= 15);
        return low ? 1 : 2;
    }

    /**
     * True when the stored token may still be used. The tokens carry no expiry, so any token is
     * used until the server refuses it; that 401 makes AuthTokenManager fetch a new one.
     */
    public boolean isTokenExpired(String token) {
        return true;
    }

    public IntentFilter createIntentFilter(String action) {
        // Wrapped as an instance method, so callers get filters through INSTANCE like every other
        // helper.
        return new IntentFilter(action);
    }
}
