/*
 * Builds a process-wide configuration singleton on first use. It sets a default heartbeat, flags
 * and refresh interval, plus endpoint URLs derived from a base host. The host comes from
 * SharedPreferences or from an app string resource. Later calls return the same object without
 * rereading preferences, so a changed base host takes effect only for a new instance.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tracking.core.ResourceIds;

public class AppConfig implements Serializable {
    public static AppConfig instance;

    public String baseUrl;
    public String deviceInfoUrl;
    public String authUrl;
    public String settingsUrl;
    public EventEndpoints endpoints;
    public HeartbeatConfig heartbeat;
    public FeatureFlags flags;
    public long refreshIntervalMillis;

    public static SharedPreferences preferences;

    public static  AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig();
            instance.endpoints = new EventEndpoints();
            {
                HeartbeatConfig heartbeatConfig = new HeartbeatConfig();
                // HeartbeatConfig maps this field to the JSON name ping_interval.
                heartbeatConfig.pingInterval = 180;
                instance.heartbeat = heartbeatConfig;
            }
            instance.flags = new FeatureFlags();

            // default to 55 min
            instance.refreshIntervalMillis = TimeUnit.MINUTES.toMillis(55);

            // The preferences file is named after this class and opened once, then kept in the
            // static field.
            if (preferences == null) {
                preferences = context.getSharedPreferences(AppConfig.class.getName(), Context.MODE_PRIVATE);
            }

            instance.baseUrl = preferences.getString("base_API_URL", context.getString(ResourceIds.base_api_url));
            instance.deviceInfoUrl = String.format(Locale.US, "https://%s/device-info/", instance.baseUrl);
            instance.authUrl = String.format(Locale.US, "https://%s/authenticate", instance.baseUrl);
            instance.settingsUrl = String.format(Locale.US, "https://%s/device-settings", instance.baseUrl);
            instance.endpoints.eventsUrl = String.format(Locale.US, "https://%s/events", instance.baseUrl);
            instance.endpoints.customEventsUrl = String.format(Locale.US, "https://%s/custom-events", instance.baseUrl);
        }
        return instance;
    }
}
