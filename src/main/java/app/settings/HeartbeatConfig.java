/*
 * Heartbeat settings, where JSON ping_interval maps to pingInterval, defaulted to 180 by
 * AppConfig.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public class HeartbeatConfig extends ConfigBase {
    @SerializedName("ping_interval")
    public Integer pingInterval;
}
