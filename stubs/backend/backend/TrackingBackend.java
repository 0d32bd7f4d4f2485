/*
 * Stand-in for the tracking SDK's backend, which cannot be had here: one HTTPS server on
 * 127.0.0.1 serving the REST API the SDK calls (/authenticate, /events, /custom-events/{id},
 * /device-info/{id}, /device-settings), GraphQL over HTTP for the views' queries and the
 * graphql-ws websocket for SubscribeToLatestEvent. All state comes from what the app sent; trips,
 * which the real backend made, come from this server's own createTrip/completeTrip.
 */
package backend;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class TrackingBackend implements Closeable {
    /** Held, so that its quieter level outlives garbage collection. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Pattern DEVICE_PATH = Pattern.compile("^/(custom-events|device-info)/([^/?]+)$");

    private final MockWebServer server = new MockWebServer();
    private final Set<String> publishableKeys;
    private final Map<String, String> deviceByToken = new HashMap<>();
    private final Map<String, DeviceRecord> devices = new HashMap<>();
    private final Map<String, TripRecord> trips = new LinkedHashMap<>();
    private final List<Subscriber> subscribers = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private TrackingBackend(String... publishableKeys) {
        this.publishableKeys = new HashSet<>(Arrays.asList(publishableKeys));
    }

    /** Starts on an ephemeral port of 127.0.0.1, accepting the given publishable keys. */
    public static TrackingBackend start(String... publishableKeys) throws IOException {
        return start(0, publishableKeys);
    }

    public static TrackingBackend start(int port, String... publishableKeys) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        TrackingBackend backend = new TrackingBackend(publishableKeys);
        backend.server.useHttps(LoopbackTls.get().serverContext.getSocketFactory(), false);
        // With protocol negotiation off, MockWebServer offers no HTTP/2 over TLS, so clients here
        // speak HTTP/1.1.
        backend.server.setProtocolNegotiationEnabled(false);
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    /** Trust in the stand-in's certificate for this JVM (see LoopbackTls.installTrust). */
    public static void installTrust() {
        LoopbackTls.installTrust();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** The bare host:port for the app's base_API_URL preference. */
    public String hostPort() {
        return "127.0.0.1:" + server.getPort();
    }

    public String graphQlUrl() {
        return "https://" + hostPort() + "/graphql";
    }

    public String webSocketUrl() {
        return "wss://" + hostPort() + "/graphql";
    }

    /**
     * Creates an active trip for the device and announces it ("created"). tripJson: {"destination":
     * {"geometry": {"coordinates": [lng, lat]}, "radius": metres, "address", "scheduled_at"},
     * "geofences": [{"geometry", "radius", "metadata"}], "metadata": any JSON}, each part optional.
     * Returns the trip id.
     */
    public synchronized String createTrip(String deviceId, String tripJson) {
        String tripId = UUID.randomUUID().toString();
        trips.put(tripId, new TripRecord(tripId, deviceId, Json.parse(tripJson).getAsJsonObject(),
                Json.now(), "https://" + hostPort() + "/trips/" + tripId));
        announce(deviceId, tripId, "created");
        return tripId;
    }

    public synchronized void completeTrip(String tripId) {
        TripRecord trip = trips.get(tripId);
        if (trip == null) {
            throw new IllegalArgumentException("no such trip: " + tripId);
        }
        trip.completedAt = Json.now();
        announce(trip.deviceId, tripId, "completed");
    }

    /** Forgets every token it issued, as when they expire: the next data call gets a 401. */
    public synchronized void revokeTokens() {
        deviceByToken.clear();
    }

    /** What GET /device-settings answers for the device from now on. */
    public synchronized void putDeviceSettings(String deviceId, String settingsJson) {
        device(deviceId).settings = Json.parse(settingsJson).getAsJsonObject();
    }

    /** The device's stored events, each once, in arrival order. */
    public synchronized List<JsonObject> events(String deviceId) {
        return new ArrayList<>(device(deviceId).events.values());
    }

    public synchronized List<JsonObject> customEvents(String deviceId) {
        return new ArrayList<>(device(deviceId).customEvents.values());
    }

    /** The last device info PATCHed for the device, or null. */
    public synchronized JsonObject deviceInfo(String deviceId) {
        return device(deviceId).deviceInfo;
    }

    /** Every request answered so far, as "METHOD /path STATUS". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private DeviceRecord device(String deviceId) {
        return devices.computeIfAbsent(deviceId, DeviceRecord::new);
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            requests.add(request.getMethod() + " " + request.getPath() + " 101");
            return new MockResponse().withWebSocketUpgrade(new SubscriptionSocket());
        }
        MockResponse response;
        try {
            response = answer(request, request.getMethod() + " " + request.getPath());
        } catch (RuntimeException e) {
            // Any RuntimeException while answering becomes a 400 carrying the exception text, for
            // example malformed JSON or an event without an id.
            response = reply(400, message(e.toString()));
        }
        requests.add(request.getMethod() + " " + request.getPath() + " " + response.getStatus().split(" ")[1]);
        return response;
    }

    private MockResponse answer(RecordedRequest request, String route) {
        String body = request.getBody().readUtf8();
        if (route.equals("POST /authenticate")) {
            return authenticate(request.getHeader("Authorization"), body);
        }
        if (route.equals("POST /graphql")) {
            // The reply is chosen by the X-APOLLO-OPERATION-NAME header alone and the query text
            // is never read. Unlike a GraphQL server, it returns the whole fixed shape whatever
            // fields the query selects.
            return graphQl(request.getHeader("X-APOLLO-OPERATION-NAME"), Json.parse(body).getAsJsonObject());
        }
        String authorization = String.valueOf(request.getHeader("Authorization"));
        // Tokens live only in this map and never expire on their own. Only revokeTokens clears
        // them, and a restart loses them all.
        String deviceId = deviceByToken.get(authorization.replaceFirst("^Bearer ", ""));
        if (!authorization.startsWith("Bearer ") || deviceId == null) {
            return reply(401, message("unknown or missing token"));
        }
        device(deviceId).lastSeenAt = Json.now();
        if (route.equals("POST /events")) {
            return events(deviceId, Json.parse(body).getAsJsonArray());
        }
        if (route.equals("GET /device-settings")) {
            return reply(200, device(deviceId).settings);
        }
        Matcher path = DEVICE_PATH.matcher(request.getPath());
        if (path.matches() && route.startsWith("POST /custom-events/")) {
            Map<String, JsonObject> stored = device(path.group(2)).customEvents;
            for (JsonElement event : Json.parse(body).getAsJsonArray()) {
                stored.putIfAbsent(event.getAsJsonObject().get("id").getAsString(), event.getAsJsonObject());
            }
            return reply(200, new JsonObject());
        }
        if (path.matches() && route.startsWith("PATCH /device-info/")) {
            device(path.group(2)).deviceInfo = Json.parse(body).getAsJsonObject();
            return reply(200, new JsonObject());
        }
        return reply(404, message("no such endpoint: " + route));
    }

    private MockResponse authenticate(String authorization, String body) {
        String key = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            String user = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            key = user.contains(":") ? user.substring(0, user.indexOf(':')) : user;
        }
        if (!publishableKeys.contains(key)) {
            return reply(401, message("unknown publishable key"));
        }
        String deviceId = DeviceRecord.string(Json.parse(body).getAsJsonObject(), "device_id");
        String token = UUID.randomUUID().toString();
        deviceByToken.put(token, deviceId);
        device(deviceId).lastSeenAt = Json.now();
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        return reply(200, reply);
    }

    /** Stores a batch once per event id, then tells the subscribers what changed. */
    private MockResponse events(String deviceId, JsonArray batch) {
        DeviceRecord device = device(deviceId);
        int changed = 0;
        Map<String, List<String>> tripChanges = new LinkedHashMap<>();
        for (JsonElement element : batch) {
            int change = device.accept(element.getAsJsonObject());
            changed |= change;
            if ((change & DeviceRecord.LOCATION) == 0) {
                continue;
            }
            // Trips move only through addLocation on a new location. remaining_duration_update is
            // added at most once per trip and batch, and only when the trip has a destination.
            for (TripRecord trip : trips.values()) {
                if (trip.deviceId.equals(deviceId) && trip.active()) {
                    List<String> reasons = tripChanges.computeIfAbsent(trip.tripId, id -> new ArrayList<>());
                    reasons.addAll(trip.addLocation(device.location));
                    if (trip.destination != null && !reasons.contains("remaining_duration_update")) {
                        reasons.add("remaining_duration_update");
                    }
                }
            }
        }
        if (changed != 0) {
            publish(deviceId, device.latestEvent(changed));
        }
        tripChanges.forEach((tripId, reasons) -> reasons.forEach(reason -> announce(deviceId, tripId, reason)));
        return reply(200, new JsonObject());
    }

    private void announce(String deviceId, String tripId, String changeReason) {
        JsonObject update = Json.typed("TripUpdate");
        update.addProperty("trip_id", tripId);
        update.addProperty("change_reason", changeReason);
        JsonObject event = device(deviceId).latestEvent(0);
        event.add("trip_update", update);
        publish(deviceId, event);
    }

    private MockResponse graphQl(String operation, JsonObject request) {
        JsonObject variables = request.getAsJsonObject("variables");
        JsonObject data = new JsonObject();
        switch (String.valueOf(operation)) {
            case "GetMovementStatus":
                if (!publishableKeys.contains(DeviceRecord.string(variables, "publishable_key"))) {
                    return reply(401, errors("unknown publishable key"));
                }
                DeviceRecord device = devices.get(DeviceRecord.string(variables, "device_id"));
                // a device that never called in (only named by a trip, say) is unknown here
                JsonObject status = device == null || device.lastSeenAt == null ? null : device.movementStatus();
                if (status != null) {
                    JsonArray deviceTrips = new JsonArray();
                    // Every trip of the device is listed, whether it is still active or already
                    // completed.
                    trips.values().stream().filter(trip -> trip.deviceId.equals(device.deviceId))
                            .forEach(trip -> deviceTrips.add(trip.shape(Json.now())));
                    status.add("trips", deviceTrips);
                }
                data.add("getMovementStatus", status);
                break;
            case "GetTrip":
            case "GetTripDestination":
            case "GetTripEstimate":
            case "GetTripGeofencesAndSummary":
                TripRecord trip = trips.get(DeviceRecord.string(variables, "trip_id"));
                data.add("getTrip", trip == null ? null : trip.shape(Json.now()));
                break;
            default:
                return reply(400, errors("unknown operation: " + operation));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply(200, reply);
    }

    private void publish(String deviceId, JsonObject event) {
        for (Subscriber subscriber : subscribers) {
            if (subscriber.deviceId == null || subscriber.deviceId.equals(deviceId)) {
                JsonObject data = new JsonObject();
                data.add("subscribeToLatestEvent", event);
                JsonObject payload = new JsonObject();
                payload.add("data", data);
                JsonObject message = new JsonObject();
                message.addProperty("id", subscriber.id);
                message.addProperty("type", "data");
                message.add("payload", payload);
                subscriber.socket.send(message.toString());
            }
        }
    }

    private static final class Subscriber {
        final WebSocket socket;
        final String id;
        final String deviceId;

        Subscriber(WebSocket socket, String id, String deviceId) {
            this.socket = socket;
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    /** The graphql-ws protocol: connection_ack at once, then start and stop of subscriptions. */
    private final class SubscriptionSocket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = Json.parse(text).getAsJsonObject();
            String id = DeviceRecord.string(message, "id");
            synchronized (TrackingBackend.this) {
                // Only connection_init, start, stop and connection_terminate are handled. The
                // server never sends graphql-ws keep-alive (ka) or complete messages.
                switch (String.valueOf(DeviceRecord.string(message, "type"))) {
                    case "connection_init":
                        socket.send("{\"type\":\"connection_ack\"}");
                        break;
                    case "start":
                        JsonElement variables = message.getAsJsonObject("payload").get("variables");
                        // A start without a device_id variable stores a null deviceId, so publish
                        // sends it the events of every device.
                        subscribers.add(new Subscriber(socket, id, variables != null && variables.isJsonObject()
                                ? DeviceRecord.string(variables.getAsJsonObject(), "device_id") : null));
                        break;
                    case "stop":
                        subscribers.removeIf(subscriber -> subscriber.socket == socket && subscriber.id.equals(id));
                        break;
                    case "connection_terminate":
                        subscribers.removeIf(subscriber -> subscriber.socket == socket);
                        socket.close(1000, null);
                        break;
                    default:
                        socket.send("{\"type\":\"error\",\"id\":" + (id == null ? null : "\"" + id + "\"")
                                + ",\"payload\":{\"message\":\"unknown message type\"}}");
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (TrackingBackend.this) {
                subscribers.removeIf(subscriber -> subscriber.socket == socket);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
            onClosed(socket, 1006, null);
        }
    }

    private static MockResponse reply(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static JsonObject errors(String text) {
        JsonArray errors = new JsonArray();
        errors.add(message(text));
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        return reply;
    }

    /**
     * Runs the stand-in on its own: args [--port N] KEY...; prints its URLs and the trust store
     * file, then reads "create-trip DEVICE_ID JSON" and "complete-trip TRIP_ID" lines until end
     * of input.
     */
    public static void main(String[] args) throws IOException {
        boolean portGiven = args.length > 1 && args[0].equals("--port");
        int port = portGiven ? Integer.parseInt(args[1]) : 0;
        String[] keys = Arrays.copyOfRange(args, portGiven ? 2 : 0, args.length);
        try (TrackingBackend backend = start(port, keys)) {
            installTrust();
            System.out.println("base_API_URL " + backend.hostPort());
            System.out.println("graphql " + backend.graphQlUrl());
            System.out.println("websocket " + backend.webSocketUrl());
            System.out.println("trust store " + System.getProperty("javax.net.ssl.trustStore"));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 3);
                try {
                    if (words[0].equals("create-trip")) {
                        System.out.println("trip " + backend.createTrip(words[1], words.length > 2 ? words[2] : "{}"));
                    } else if (words[0].equals("complete-trip")) {
                        backend.completeTrip(words[1]);
                        System.out.println("completed " + words[1]);
                    }
                } catch (RuntimeException e) {
                    System.out.println("error " + e);
                }
            }
        }
    }
}
