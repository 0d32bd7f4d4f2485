/*
 * Part of the tracking backend stand-in: the small JSON and time helpers its replies share.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Json {
    private Json() {
    }

    /** A GraphQL object: every one carries its __typename. */
    static JsonObject typed(String typename) {
        JsonObject object = new JsonObject();
        object.addProperty("__typename", typename);
        return object;
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String format(long millis) {
        return iso().format(millis);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    /**
     * Only this exact pattern parses, so an ISO-8601 timestamp with an offset or without
     * milliseconds throws here.
     */
    static long millis(String timestamp) {
        try {
            return iso().parse(timestamp).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not an ISO-8601 UTC timestamp: " + timestamp, e);
        }
    }
}
