package app.auth;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import d.b.b.f_2;
import d.b.b.l;
import d.b.b.n;
import d.b.b.p;
import d.b.b.q;
import d.b.b.x.j_2;
import d.g.e.k;
import d.g.e.t;
import d.g.e.y;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Sends ApiRequest objects as JSON through a request queue created on first use.
 */
public class HttpRequestSender {
    public final Context context;
    public p requestQueue;

    public HttpRequestSender(Context context2) {
        this.context = context2;
    }

    public static String TAG() {
        return "e";
    }

    public void sendRequest(ApiRequest request, int method) {
        // The payload is serialized to a string once here; JsonRequest sends that string as UTF-8.
        JsonRequest jsonObjectReq = new JsonRequest(method, request.url, this.context, request.listener, request.errorListener, StaticUtils.getGson().a(request.payload).toString(), request.headers);
        jsonObjectReq.setTag(request.tag);
        jsonObjectReq.setRetryPolicy(new f_2(30000, -1, 1.0f));
        // Caching is off, so each token or event call reaches the server.
        jsonObjectReq.setShouldCache(false);
        getRequestQueue().a(jsonObjectReq);
    }

    /**
     * Built from the application context, so the queue never holds on to an activity.
     */
    public final p getRequestQueue() {
        if (this.requestQueue == null) {
            synchronized (HttpRequestSender.class) {
                if (this.requestQueue == null) {
                    this.requestQueue = a.a.a.a.a_2.b(this.context.getApplicationContext());
                }
            }
        }
        return this.requestQueue;
    }


    public static class JsonRequest extends j_2 {
        public final q.b_2<t> listener;
        public final k gson;
        public final String body;
        public final HashMap<String, String> headers;
        public final String packageName;

        public JsonRequest(int method, String url, Context context, q.b_2<t> listener2, q.a_2 errorListener, String requestBody, HashMap<String, String> headers2) {
            super(method, url, requestBody, listener2, errorListener);
            this.listener = listener2;
            this.gson = StaticUtils.getGson();
            this.headers = headers2;
            this.packageName = context.getPackageName();
            this.body = requestBody;
        }

        @Override
        public void deliverResponse(Object response) {
            this.listener.onResponse((t) response);
        }

        @Override
        public q<t> parseNetworkResponse(l response) {
            try {
                String json = new String(response.b, a.a.a.a.a_2.a(response.c, "ISO-8859-1"));
                t obj = this.gson.a(json, t.class);
                return new q<>(obj, a.a.a.a.a_2.a(response));
            } catch (UnsupportedEncodingException e) {
                String TAG2 = TAG();
                if (!Logger.disabled) {
                    Log.e(TAG2, "parseNetworkResponse: ", e);
                }
                return new q<>(new n(response));
            } catch (y e2) {
                String TAG22 = TAG();
                if (!Logger.disabled) {
                    Log.e(TAG22, "parseNetworkResponse: ", e2);
                }
                return new q<>(new n(response));
            }
        }

        /**
         * Fixed headers go in first, so request headers with the same name, such as Authorization,
         * replace them.
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> defaultHeaders = new HashMap<>();
            // The version 3.7.0 here matches the sdk_version added to event payloads.
            defaultHeaders.put("User-Agent", String.format("Geoline %s 3.7.0 (Android %s)", new Object[]{"Android", Build.VERSION.RELEASE}));
            defaultHeaders.put("Device-Time", StaticUtils.INSTANCE.getCurrentDateString());
            defaultHeaders.put("App-ID", this.packageName);
            // Sends the device zone id, for example "Europe/Berlin".
            defaultHeaders.put("timezone", TimeZone.getDefault().getID());
            HashMap<String, String> hashMap = this.headers;
            if (hashMap != null) {
                for (java.util.Map.Entry<String, String> next : hashMap.entrySet()) {
                    defaultHeaders.put(next.getKey(), next.getValue());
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
            // UTF-8 is always supported on the JVM, so the null branch does not run in practice.
            try {
                return this.body.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee) {
                Logger.error(TAG(), "Exception occurred while getRequestBody: " + uee);
                return null;
            }
        }
    }
}
