/*
 * Describes one JSON HTTP call: its URL, method, payload, headers, callbacks and a retry count
 * that AuthTokenManager raises on each 401. The static helpers build event-list and device-info
 * payloads and stamp each with the device id. The events helper also attaches the SDK-info object
 * that getSdkInfo creates once and caches.
 */
package app.auth;

import com.dranetec.sdk.models.DeviceInfo;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.util.HashMap;
import java.util.List;

public class ApiRequest {
    public final String tag;
    public final String url;
    public final JsonElement payload;
    public final Response.Listener<JsonObject> listener;
    /**
     * Not final: AuthTokenManager.attachBearerToken replaces it on every send with a wrapper
     * around the previous listener.
     */
    public Response.ErrorListener errorListener;
    /**
     * Starts empty. Callers add Authorization and other headers after construction, and
     * HttpRequestSender merges them over its default headers.
     */
    public final HashMap<String, String> headers;
    /**
     * With a limit of 2, a request is resent at most twice after a 401 before the failure reaches
     * the original error listener.
     */
    public final Integer retryLimit = 2;
    public Integer retryCount = 0;
    public final int method;

    public static final Object lock = new Object();
    public static volatile JsonObject sdkInfo = null;

    public ApiRequest(String tag, String url, JsonElement payload, Response.Listener<JsonObject> successListener, Response.ErrorListener errorListener, int method) {
        this.tag = tag;
        this.url = url;
        this.listener = successListener;
        this.errorListener = errorListener;
        this.method = method;

        this.headers = new HashMap<>();
        this.payload = payload;
    }

    /**
     * Returns null when the list does not serialize to a JSON array (a null list becomes JsonNull)
     * or when deviceId is null. The type check runs first, so only that case is logged. Elements
     * that are not objects pass through unchanged.
     */
    public static JsonArray buildEventsPayload(final String deviceId, List<?> events, String tag) {
        JsonElement data = StaticUtils.getGson().toJsonTree(events);
        if (!(data instanceof JsonArray)) {
            Logger.error(tag, "Invalid events argument, should be of list type but got: " + events);
            return null;
        }
        if (deviceId == null)
            return null;
        JsonArray eventList = (JsonArray) data;
        for (JsonElement event : eventList) {
            if (event.isJsonObject()) {
                // Every event gets the same object that getSdkInfo returns.
                event.getAsJsonObject().add("source", getSdkInfo());
                event.getAsJsonObject().addProperty("device_id", deviceId);
            }
        }
        return eventList;
    }

    public static JsonObject getSdkInfo() {
        // Double-checked locking: the volatile field makes the fully built object visible to
        // threads that skip the lock.
        if (sdkInfo == null) {
            synchronized (lock) {
                if (sdkInfo == null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("sdk_version", "Android 3.7.0");
                    sdkInfo = info;
                }
            }
        }
        return sdkInfo;
    }

    public static ApiRequest buildDeviceInfoRequest(String tag, final String deviceInfoUrl, final String deviceId, DeviceInfo deviceInfo, Response.Listener<JsonObject> successListener, Response.ErrorListener errorListener) {
        ApiRequest req;
        {
            JsonElement deviceInfoJsonObject = StaticUtils.getGson().toJsonTree(deviceInfo);

            if (!(deviceInfoJsonObject instanceof JsonObject)) {
                Logger.error(tag, "Invalid device info format");
                return null;
            }
            if (deviceId == null) return null;
            JsonObject jsonObject = (JsonObject) deviceInfoJsonObject;
            jsonObject.addProperty("device_id", deviceId);
            // deviceInfoUrl ends with a slash as AppConfig builds it, so device id d yields the
            // path device-info/d.
            String url = deviceInfoUrl + deviceId;
            Logger.debug(tag, "Device info url is " + url);
            req = new ApiRequest(tag, url, jsonObject, successListener, errorListener, Request.Method.PATCH);
        }
        return req;
    }
}
