package app.settings;

import d.g.e.d0.c_2;

/**
 * Heartbeat settings; pingInterval is boxed, so it can be null when unset.
 */
public class HeartbeatConfig extends ConfigBase {
    @c_2("ping_interval")
    public Integer pingInterval;
}
