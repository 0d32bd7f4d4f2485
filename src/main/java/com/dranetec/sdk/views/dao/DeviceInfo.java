/*
 * Immutable carrier for the device and app details that Gson maps to and from snake_case JSON keys
 * through the SerializedName annotations; every field is a final String, and toString prints them
 * all for logging.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

/**
 * Device info
 */
public class DeviceInfo {

    /**
     * Device name
     */
    @SerializedName("name")
    public final String name;
    /**
     * Device model
     */
    @SerializedName("device_model")
    public final String deviceModel;
    /**
     * Device brand
     */
    @SerializedName("device_brand")
    public final String deviceBrand;
    /**
     * OS name
     */
    @SerializedName("os_name")
    public final String osName;
    /**
     * OS version
     */
    @SerializedName("os_version")
    public final String osVersion;
    /**
     * App version string
     */
    @SerializedName("app_version_string")
    public final String appVersionString;
    /**
     * App version number
     */
    @SerializedName("app_version_number")
    public final String appVersionNumber;
    /**
     * SDK version
     */
    @SerializedName("sdk_version")
    public final String sdkVersion;

    /**
     * Parameters run in a different order from the field declarations, starting with the two app
     * version values and putting name fifth, so positional callers must follow this list rather
     * than the field order; values are stored as given, including null.
     */
    public DeviceInfo(String appVersionString, String appVersionNumber, String deviceBrand, String deviceModel, String name, String osName, String osVersion, String sdkVersion) {
        this.appVersionString = appVersionString;
        this.appVersionNumber = appVersionNumber;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.name = name;
        this.osName = osName;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, so a null field appears as 'null'.
        return "DeviceInfo{" +
                "appVersionString='" + appVersionString + '\'' +
                ", appVersionNumber='" + appVersionNumber + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", name='" + name + '\'' +
                ", osName='" + osName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                '}';
    }
}
