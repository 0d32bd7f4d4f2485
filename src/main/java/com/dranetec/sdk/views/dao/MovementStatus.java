package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Status of the device, that includes location
 */
public class MovementStatus {

    /**
     * Normal battery state
     */
    public static final int BATTERY_NORMAL = 0;
    /**
     * Battery level is low
     */
    public static final int BATTERY_LOW = 1;
    /**
     * Device is charging
     */
    public static final int BATTERY_CHARGING = 2;

    /**
     * Device id
     */
    @SerializedName("device_id")
    public final String deviceId;
    /**
     * May be null
     */
    @SerializedName("location")
    public Location location;
    @SerializedName("device_status")
    public final DeviceStatus deviceStatus;
    /**
     * Last known battery state
     */
    @SerializedName("battery")
    public final Integer battery;
    /**
     * Device info. It contains app version and more
     */
    @SerializedName("device_info")
    public final DeviceInfo deviceInfo;
    /**
     * Device view urls
     */
    @SerializedName("views")
    @Deprecated
    public final DeviceViewUrls deviceViewUrls;
    /**
     * Last known trips
     */
    @SerializedName("trips")
    public final List<Trip> trips;

    /**
     * deviceViewUrls is always built with both URLs null. location and trips are kept as given.
     */
    public MovementStatus(String deviceId, Location location, DeviceStatus deviceStatus, Integer battery, DeviceInfo deviceInfo, List<Trip> trips) {
        this.deviceId = deviceId;
        this.location = location;
        this.deviceStatus = deviceStatus;
        this.battery = battery;
        this.deviceInfo = deviceInfo;
        this.deviceViewUrls = new DeviceViewUrls(null, null);
        this.trips = trips;
    }

    /**
     * Normalize geometry and altitude
     *
     * @return normalized MovementStatus
     */
    public MovementStatus normalize() {
        // Replaces location in place, which is why the field isn't final, and returns this. A
        // location read by Gson has its transient coordinates unset until normalized.
        if (location == null) {
            return this;
        } else {
            location = location.getNormalized();
            return this;
        }
    }

    /**
     * deviceViewUrls is left out.
     */
    @Override
    public String toString() {
        return "MovementStatus{" +
                "deviceId='" + deviceId + '\'' +
                ", location=" + location +
                ", deviceStatus=" + deviceStatus +
                ", battery='" + battery + '\'' +
                ", deviceInfo=" + deviceInfo +
                ", trips=" + trips +
                '}';
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BatteryState {}
}
