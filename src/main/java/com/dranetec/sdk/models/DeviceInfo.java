/*
 * Snapshot of app, device and push-token details that Gson serializes under hyphenated keys.
 * getDeviceData fills one instance from the package manager, Build constants, StaticUtils helpers
 * and values kept in the SDK service store. It asks Firebase for a push token only when none is
 * stored and saves the one it gets back to the store. The two static lookups return a fallback
 * instead of throwing when a package is missing. equals and hashCode cover every serialized field
 * except recordedAt, so snapshots taken at different moments with the same details compare equal.
 */
package com.dranetec.sdk.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;
import app.logging.Logger;
import app.state.manager.SdkServiceState;
import sdk.notification.util.StaticUtils;

import java.util.Objects;

public class DeviceInfo {

    public static final String TAG = "DeviceInfo";
    @SerializedName("app-name")
    public String appPackageName;

    @SerializedName("app-version-number")
    public int appVersionNumber;

    @SerializedName("app-version-string")
    public String appVersion;

    @SerializedName("device-brand")
    public String deviceManufacturer;

    @SerializedName("device-hardware")
    public String deviceHardware;

    @SerializedName("device-meta")
    public String metaData;

    @SerializedName("device-model")
    public String model;

    @SerializedName("name")
    public String name;

    @SerializedName("network-operator")
    public String networkOperator;

    @SerializedName("os-hardware-identifier")
    public String osDeviceIdentifier;

    /**
     * getDeviceData never sets this, so every instance reports Android unless a caller overwrites
     * it.
     */
    @SerializedName("os-name")
    public String osName = "Android";

    @SerializedName("os-version")
    public String osVersion;

    @SerializedName("play-services-version")
    public String playServicesVersion;

    @SerializedName("push_token")
    public String pushToken;

    @SerializedName("recorded-at")
    public String recordedAt;

    @SerializedName("sdk-version")
    public String sdkVersion;

    @SerializedName("timezone")
    public String timeZone;

    public static String getAppVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            // Looks up this app's own package; a missing package returns an empty string rather
            // than null.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return pInfo.versionName;
    }

    public static String getPlayServicesVersion(Context context) {
        try {
            // Reads the installed Google Play services package; its integer versionCode is
            // returned as decimal text, or null when the package is absent.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return Integer.toString(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DeviceInfo getDeviceData(Context context, SdkServiceState sdkServiceState) {
        DeviceInfo data = new DeviceInfo();
        data.appPackageName = context.getPackageName();
        data.appVersionNumber = 3007000;
        data.appVersion = getAppVersion(context);
        data.deviceManufacturer = Build.MANUFACTURER;
        data.deviceHardware = Build.HARDWARE;
        // Stored strings fall back to defaults when absent: the metadata to [ ] and the name to an
        // empty string.
        data.metaData = sdkServiceState.store.store.getString("key_meta_data", "[ ]");
        data.model = Build.MODEL;
        data.name = sdkServiceState.store.store.getString("key_name", "");
        data.networkOperator = StaticUtils.INSTANCE.getNetworkOperatorName(context);
        data.osDeviceIdentifier = StaticUtils.INSTANCE.getAndroidId(context);
        data.osVersion = Build.VERSION.RELEASE;
        data.playServicesVersion = getPlayServicesVersion(context);
        // A stored token takes priority, and Firebase is queried only when none has been saved.
        data.pushToken = sdkServiceState.store.store.getString("push_token", null);
        if (data.pushToken == null) // try to get token
        {
            // Any exception from Firebase is only logged, leaving pushToken null while the rest of
            // the snapshot is still returned.
            try {
                FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
                String token = instance.getToken();
                Logger.debug(TAG, "getDeviceData: push token received");
                // Saving the token lets later calls skip the Firebase lookup.
                sdkServiceState.store.putString("push_token", token);
                data.pushToken = token;
            } catch (Exception e) {
                Logger.warning(TAG, "Exception getting push token " + e.getMessage());
            }
        }
        // Refreshed on every call but excluded from equals and hashCode.
        data.recordedAt = StaticUtils.INSTANCE.getCurrentDateString();
        data.sdkVersion = "3.7.0";
        data.timeZone = StaticUtils.INSTANCE.getTimeZoneId();
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DeviceInfo that = (DeviceInfo) o;
        // Compares every serialized field except recordedAt, matching the field list hashed below.
        return this.appVersionNumber == that.appVersionNumber
               && Objects.equals(this.appPackageName, that.appPackageName)
               && Objects.equals(this.appVersion, that.appVersion)
               && Objects.equals(this.deviceManufacturer, that.deviceManufacturer)
               && Objects.equals(this.deviceHardware, that.deviceHardware)
               && Objects.equals(this.metaData, that.metaData)
               && Objects.equals(this.model, that.model)
               && Objects.equals(this.name, that.name)
               && Objects.equals(this.networkOperator, that.networkOperator)
               && Objects.equals(this.osDeviceIdentifier, that.osDeviceIdentifier)
               && Objects.equals(this.osName, that.osName)
               && Objects.equals(this.osVersion, that.osVersion)
               && Objects.equals(this.playServicesVersion, that.playServicesVersion)
               && Objects.equals(this.pushToken, that.pushToken)
               && Objects.equals(this.sdkVersion, that.sdkVersion)
               && Objects.equals(this.timeZone, that.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appPackageName, appVersionNumber, appVersion,
                deviceManufacturer, deviceHardware, metaData, model, name, networkOperator,
                osDeviceIdentifier, osName, osVersion, playServicesVersion, pushToken,
                sdkVersion, timeZone);
    }

}
