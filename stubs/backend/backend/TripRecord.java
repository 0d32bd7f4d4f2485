/*
 * Stand-in for the tracking backend's trips: a trip that the stand-in's own call created for a
 * device (the app creates none), followed through the device's uploaded locations: its summary,
 * destination and geofence arrivals and exits, and a straight-line estimate to the destination.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class TripRecord {
    /** Travel speed the straight-line estimate assumes when the device reports none, in m/s. */
    private static final double ESTIMATE_SPEED = 10;

    final String tripId;
    final String deviceId;
    final String startedAt;
    String completedAt;
    final String metadata;
    final String viewUrl;
    /** GraphQL shapes; arrived_at and exited_at are set as the device comes and goes. */
    final JsonObject destination;
    final List<JsonObject> geofences = new ArrayList<>();
    final JsonArray coordinates = new JsonArray();
    double distance;
    JsonObject lastLocation;

    /** request: {"destination": {"geometry": {"coordinates": [lng, lat]}, "radius", "address",
     *  "scheduled_at"}, "geofences": [{"geometry", "radius", "metadata"}], "metadata": any JSON}. */
    TripRecord(String tripId, String deviceId, JsonObject request, String startedAt, String viewUrl) {
        this.tripId = tripId;
        this.deviceId = deviceId;
        this.startedAt = startedAt;
        this.viewUrl = viewUrl;
        JsonElement meta = request.get("metadata");
        metadata = meta == null || meta.isJsonNull() ? null : meta.toString();
        JsonObject place = request.has("destination") ? request.getAsJsonObject("destination") : null;
        destination = place == null ? null : place("Destination", place);
        if (destination != null) {
            destination.add("address", place.get("address"));
            destination.add("scheduled_at", place.get("scheduled_at"));
        }
        if (request.has("geofences")) {
            for (JsonElement each : request.getAsJsonArray("geofences")) {
                JsonObject geofence = place("Geofence", each.getAsJsonObject());
                geofence.addProperty("geofence_id", tripId + "-" + (geofences.size() + 1));
                JsonElement geofenceMeta = each.getAsJsonObject().get("metadata");
                geofence.addProperty("metadata", geofenceMeta == null ? null : geofenceMeta.toString());
                geofences.add(geofence);
            }
        }
    }

    private static JsonObject place(String typename, JsonObject given) {
        JsonObject place = Json.typed(typename);
        JsonObject geometry = Json.typed("Geometry");
        geometry.add("coordinates", given.getAsJsonObject("geometry").get("coordinates"));
        place.add("geometry", geometry);
        place.addProperty("radius", given.get("radius").getAsInt());
        place.add("arrived_at", JsonNull.INSTANCE);
        place.add("exited_at", JsonNull.INSTANCE);
        return place;
    }

    boolean active() {
        return completedAt == null;
    }

    /** Adds an uploaded location (the GraphQL Location shape); returns the change reasons. */
    List<String> addLocation(JsonObject location) {
        JsonArray point = location.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        String recordedAt = location.get("recorded_at").getAsString();
        if (lastLocation != null) {
            distance += meters(point, lastLocation.getAsJsonObject("geometry").getAsJsonArray("coordinates"));
        }
        lastLocation = location;
        JsonObject coordinate = Json.typed("TripCoordinate");
        coordinate.add("coordinate", point);
        coordinate.addProperty("timestamp", recordedAt);
        coordinates.add(coordinate);
        List<String> changes = new ArrayList<>();
        if (destination != null) {
            visit(destination, point, recordedAt, "destination_arrival", "destination_exit", changes);
        }
        for (JsonObject geofence : geofences) {
            visit(geofence, point, recordedAt, "geofence_enter", "geofence_exit", changes);
        }
        return changes;
    }

    private static void visit(JsonObject place, JsonArray point, String recordedAt, String arrival, String exit,
                              List<String> changes) {
        boolean inside = meters(point, place.getAsJsonObject("geometry").getAsJsonArray("coordinates"))
                <= place.get("radius").getAsInt();
        if (inside && place.get("arrived_at").isJsonNull()) {
            place.addProperty("arrived_at", recordedAt);
            changes.add(arrival);
        } else if (!inside && !place.get("arrived_at").isJsonNull() && place.get("exited_at").isJsonNull()) {
            place.addProperty("exited_at", recordedAt);
            changes.add(exit);
        }
    }

    /** GetTrip's trip; the other trip queries select parts of it. */
    JsonObject shape(String now) {
        JsonObject trip = Json.typed("Trip");
        trip.addProperty("trip_id", tripId);
        trip.addProperty("device_id", deviceId);
        trip.addProperty("started_at", startedAt);
        trip.addProperty("completed_at", completedAt);
        trip.addProperty("metadata", metadata);
        trip.addProperty("status", active() ? "active" : "completed");
        JsonObject views = Json.typed("TripViews");
        views.addProperty("embed_url", viewUrl + "/embed");
        views.addProperty("share_url", viewUrl);
        trip.add("views", views);
        trip.add("destination", destination);
        JsonArray geofenceList = new JsonArray();
        geofences.forEach(geofenceList::add);
        trip.add("geofences", geofenceList);
        trip.add("estimate", estimate(now));
        JsonObject summary = Json.typed("TripSummary");
        summary.addProperty("distance", (int) Math.round(distance));
        summary.addProperty("duration", (int) ((Json.millis(active() ? now : completedAt) - Json.millis(startedAt)) / 1000));
        summary.addProperty("started_at", startedAt);
        summary.addProperty("completed_at", completedAt);
        JsonObject locations = Json.typed("TripLocations");
        locations.add("coordinates", coordinates);
        summary.add("locations", locations);
        summary.add("markers", new JsonArray());
        trip.add("trip_summary", summary);
        return trip;
    }

    /** A straight line from the last location to the destination, while the trip is active. */
    private JsonObject estimate(String now) {
        if (destination == null || lastLocation == null || !active()) {
            return null;
        }
        JsonArray from = lastLocation.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        JsonArray to = destination.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        int meters = (int) Math.round(meters(from, to));
        JsonElement speed = lastLocation.get("speed");
        int seconds = (int) Math.round(meters / (speed != null && !speed.isJsonNull() && speed.getAsDouble() > 0
                ? speed.getAsDouble() : ESTIMATE_SPEED));
        JsonObject route = Json.typed("Route");
        route.addProperty("distance", meters);
        route.addProperty("duration", seconds);
        route.addProperty("remaining_duration", seconds);
        route.addProperty("start_address", latLng(from));
        JsonElement address = destination.get("address");
        route.addProperty("end_address", address == null || address.isJsonNull() ? latLng(to) : address.getAsString());
        JsonObject polyline = Json.typed("Polyline");
        JsonArray line = new JsonArray();
        line.add(lngLat(from));
        line.add(lngLat(to));
        polyline.add("coordinates", line);
        route.add("polyline", polyline);
        JsonObject estimate = Json.typed("Estimate");
        estimate.addProperty("arrive_at", Json.format(Json.millis(now) + seconds * 1000L));
        estimate.addProperty("reroutes_exceeded", false);
        estimate.add("route", route);
        return estimate;
    }

    private static JsonArray lngLat(JsonArray point) {
        JsonArray pair = new JsonArray();
        pair.add(point.get(0));
        pair.add(point.get(1));
        return pair;
    }

    private static String latLng(JsonArray point) {
        return point.get(1).getAsDouble() + "," + point.get(0).getAsDouble();
    }

    /** Great-circle distance between two [lng, lat] points. */
    static double meters(JsonArray a, JsonArray b) {
        double lat1 = Math.toRadians(a.get(1).getAsDouble()), lat2 = Math.toRadians(b.get(1).getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.get(0).getAsDouble() - a.get(0).getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
