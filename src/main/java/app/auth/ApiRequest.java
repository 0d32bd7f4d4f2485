package app.auth;

import com.dranetec.sdk.models.DeviceInfo;

import d.b.b.q;
import d.g.e.n;
import d.g.e.t;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.util.HashMap;
import java.util.List;

public class ApiRequest {
    public final String tag;
    public final String url;
    public final d.g.e.q payload;
    public final q.b_2<t> listener;
    public q.a_2 errorListener;
    public final HashMap<String, String> headers;
    /**
     * Fixed at 2; AuthTokenManager compares it with retryCount as the retry limit.
     */
    public final Integer apiVersion = 2;
    /**
     * Raised by one on each 401 retry. errorListener is non-final because it is wrapped on every
     * retry.
     */
    public Integer retryCount = 0;
    public final int method;

    public static final Object lock = new Object();
    public static t sdkInfo = null;

    public ApiRequest(String tag, String url, d.g.e.q payload, q.b_2<t> successListener, q.a_2 errorListener, int method) {
        this.tag = tag;
        this.url = url;
        this.listener = successListener;
        this.errorListener = errorListener;
        this.method = method;

        this.headers = new HashMap<>();
        this.payload = payload;
    }

    /**
     * Returns null when events does not serialize to a JSON array or deviceId is null. Items that
     * are not objects get no source or device_id.
     */
    public static n buildEventsPayload(final String deviceId, List<?> events, String TAG) {
        d.g.e.q data = StaticUtils.getGson().b(events);
        if (!(data instanceof n)) {
            Logger.error(TAG, "Invalid events argument, should be of list type but got: " + events);
            return null;
        }
        if (deviceId == null)
            return null;
        n eventList = (n) data;
        for (d.g.e.q event : eventList) {
            if (event.i()) {
                event.d().a("source", getSdkInfo());
                event.d().a("device_id", deviceId);
            }
        }
        return eventList;
    }

    /**
     * Built once and cached; every event gets the same source, with sdk_version "Android 3.7.0".
     */
    public static t getSdkInfo() {
        if (sdkInfo == null) {
            synchronized (lock) {
                sdkInfo = new t();
                sdkInfo.a("sdk_version", "Android 3.7.0");
            }
        }
        return sdkInfo;
    }

    /**
     * Returns null when deviceInfo does not serialize to a JSON object or deviceId is null.
     */
    public static ApiRequest buildDeviceInfoRequest(String TAG, final String deviceInfoUrl, final String deviceId, DeviceInfo deviceInfo, q.b_2<t> successListener, q.a_2 errorListener) {
        ApiRequest req;
        {
            d.g.e.q deviceInfoJsonObject = StaticUtils.getGson().b(deviceInfo);

            if (!(deviceInfoJsonObject instanceof t)) {
                Logger.error(TAG, "Invalid device info format");
                return null;
            }
            if (deviceId == null) return null;
            t jsonObject = (t) deviceInfoJsonObject;
            jsonObject.a("device_id", deviceId);
            // deviceInfoUrl ends with a slash, so device id "42" gives ".../device-info/42".
            String url = deviceInfoUrl + deviceId;
            Logger.debug(TAG, "Device info url is " + url);
            // method 7 is a PATCH request
            req = new ApiRequest(TAG, url, jsonObject, successListener, errorListener, 7);
        }
        return req;
    }
}
