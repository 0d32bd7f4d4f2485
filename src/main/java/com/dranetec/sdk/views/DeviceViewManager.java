/*
 * Holds the ids of the device and trip a screen shows, together with the adapter that draws the
 * device on the presenters' maps.
 */
package com.dranetec.sdk.views;

/**
 * The views of one device: the device followed, the trip shown, and the map
 * adapter that draws them.
 */
public class DeviceViewManager {
    public final DeviceMapAdapter mapAdapter = new DeviceMapAdapter();
    public String deviceId;
    public String tripId;

    /**
     * Only the device id is stored here.
     */
    public void bindDevice(DeviceChannel channel, String deviceId) {
        this.deviceId = deviceId;
    }

    public void showTrip(String tripId) {
        this.tripId = tripId;
    }
}
