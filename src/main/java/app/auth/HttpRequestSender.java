/*
 * Turns an ApiRequest into a Volley request and queues it on one lazily created queue per sender.
 * The nested JsonRequest sends the payload as UTF-8 JSON and adds fixed client headers beneath the
 * request's own headers. It parses each reply as a Gson JsonObject. Success goes to the request's
 * listener, and failures, including parse errors, go to its error listener.
 */
package app.auth;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class HttpRequestSender {
    public final Context context;
    public RequestQueue requestQueue;

    public HttpRequestSender(Context context) {
        this.context = context;
    }

    public static String TAG() {
        return "e";
    }

    /**
     * The listeners captured here are the ones current at call time, so AuthTokenManager must wrap
     * the error listener before calling this.
     */
    public void sendRequest(ApiRequest request, int method) {
        JsonRequest jsonObjectReq = new JsonRequest(method, request.url, this.context, request.listener, request.errorListener, StaticUtils.getGson().toJson(request.payload).toString(), request.headers);
        jsonObjectReq.setTag(request.tag);
        // A 30-second timeout, and a max retry count of -1 gives Volley no retries of its own,
        // leaving 401 retries to AuthTokenManager.
        jsonObjectReq.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
        // Caching is off, so every call reaches the server.
        jsonObjectReq.setShouldCache(false);
        getRequestQueue().add(jsonObjectReq);
    }

    /**
     * Using the application context keeps the queue from holding on to a shorter-lived context
     * such as an activity.
     */
    public final RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            synchronized (HttpRequestSender.class) {
                if (this.requestQueue == null) {
                    this.requestQueue = Volley.newRequestQueue(this.context.getApplicationContext());
                }
            }
        }
        return this.requestQueue;
    }


    public static class JsonRequest extends com.android.volley.toolbox.JsonRequest<JsonObject> {
        public final Response.Listener<JsonObject> listener;
        public final Gson gson;
        public final String body;
        public final HashMap<String, String> headers;
        public final String packageName;

        public JsonRequest(int method, String url, Context context, Response.Listener<JsonObject> listener, Response.ErrorListener errorListener, String requestBody, HashMap<String, String> headers) {
            super(method, url, requestBody, listener, errorListener);
            this.listener = listener;
            this.gson = StaticUtils.getGson();
            this.headers = headers;
            this.packageName = context.getPackageName();
            this.body = requestBody;
        }

        @Override
        public void deliverResponse(JsonObject response) {
            this.listener.onResponse(response);
        }

        @Override
        public Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // The charset comes from the Content-Type header, falling back to ISO-8859-1 when
                // none is given.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
                JsonObject jsonObject = this.gson.fromJson(json, JsonObject.class);
                return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                if (!Logger.disabled) {
                    Log.e(TAG(), "parseNetworkResponse: ", e);
                }
                return Response.error(new ParseError(response));
            } catch (JsonSyntaxException e) {
                if (!Logger.disabled) {
                    Log.e(TAG(), "parseNetworkResponse: ", e);
                }
                return Response.error(new ParseError(response));
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            // Defaults go in first, so request headers with the same key, such as Authorization,
            // override them.
            Map<String, String> defaultHeaders = new HashMap<>();
            defaultHeaders.put("User-Agent", String.format("Geoline %s 3.7.0 (Android %s)", new Object[]{"Android", Build.VERSION.RELEASE}));
            defaultHeaders.put("Device-Time", StaticUtils.INSTANCE.getCurrentDateString());
            defaultHeaders.put("App-ID", this.packageName);
            defaultHeaders.put("timezone", TimeZone.getDefault().getID());
            // When headers is null, only the four defaults are sent.
            if (this.headers != null) {
                for (java.util.Map.Entry<String, String> header : this.headers.entrySet()) {
                    defaultHeaders.put(header.getKey(), header.getValue());
                }
            }
            return defaultHeaders;
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            try {
                // UTF-8 bytes match the charset declared in getBodyContentType.
                return this.body.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee) {
                Logger.error(TAG(), "Exception occurred while getRequestBody: " + uee);
                return null;
            }
        }
    }
}
