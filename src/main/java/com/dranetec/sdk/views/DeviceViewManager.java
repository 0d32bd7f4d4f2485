package com.dranetec.sdk.views;

/**
 * The views of one device: the device bound to its updates channel, the trip shown, and the map
 * adapter that draws them.
 */
public class DeviceViewManager {
    public final DeviceMapAdapter mapAdapter = new DeviceMapAdapter();
    public DeviceChannel channel;
    public String deviceId;
    public String tripId;

    public void bindDevice(DeviceChannel channel, String deviceId) {
        this.channel = channel;
        this.deviceId = deviceId;
    }

    public void showTrip(String tripId) {
        this.tripId = tripId;
    }
}
