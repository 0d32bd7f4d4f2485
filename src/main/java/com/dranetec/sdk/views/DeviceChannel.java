/*
 * Follows one device per subscribeToDeviceUpdates call by pairing a live event subscription with
 * one network-only movement-status query. Both feed the same SubscriptionUpdatesReceiver, along
 * with the main-thread handler and the shared trip map. The static convert methods turn the
 * query's generated response types into the view model (MovementStatus, Trip, Marker), dropping
 * entries whose coordinates or marker data cannot be built.
 */
package com.dranetec.sdk.views;

import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.dranetec.sdk.views.dao.DeviceInfo;
import com.dranetec.sdk.views.dao.DeviceStatus;
import com.dranetec.sdk.views.dao.DeviceStatusMarkerData;
import com.dranetec.sdk.views.dao.GeofenceMarkerData;
import com.dranetec.sdk.views.dao.Geometry;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.Marker;
import com.dranetec.sdk.views.dao.MarkerRoute;
import com.dranetec.sdk.views.dao.MovementStatus;
import com.dranetec.sdk.views.dao.Summary;
import com.dranetec.sdk.views.dao.Trip;
import com.dranetec.sdk.views.dao.TripMarkerData;

import app.graphql.client.api.ApiClient;
import app.movement.status.GetMovementStatusQuery;
import app.movement.status.SubscribeToLatestEventSubscription;
import app.trip.callbacks.ResultListener;
import app.trip.loaders.SubscriptionUpdatesReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Follows devices: live events come through SubscribeToLatestEvent, and one GetMovementStatus
 * snapshot fills in what no live event delivered yet. The listener is called on the main thread.
 */
public class DeviceChannel {
    public final ApiClient client;
    public final String publishableKey;
    /**
     * Bound to the main looper; the receiver uses it to deliver results on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Trips the loaders fetched, by id; shared by every device this channel follows.
     */
    public final Map<String, Trip> trips = new ConcurrentHashMap<>();

    public DeviceChannel(ApiClient client, String publishableKey) {
        this.client = client;
        this.publishableKey = publishableKey;
    }

    public void subscribeToDeviceUpdates(String deviceId, ResultListener listener) {
        // One receiver serves both the subscription and the snapshot query, so both sources go to
        // the same listener and trip map.
        final SubscriptionUpdatesReceiver receiver =
                new SubscriptionUpdatesReceiver(deviceId, listener, handler, null, client, trips);
        // The subscription starts before the query is sent, so live events arriving while the
        // snapshot loads are not missed.
        client.apolloClient.subscribe(new SubscribeToLatestEventSubscription(deviceId)).execute(receiver);
        // NETWORK_ONLY skips apollo's cache, so the snapshot is never an earlier cached status.
        client.apolloClient.query(new GetMovementStatusQuery(deviceId, publishableKey))
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(new ApolloCall.Callback<GetMovementStatusQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetMovementStatusQuery.Data> response) {
                        GetMovementStatusQuery.Data data = response.data();
                        // A response without data passes null to the receiver rather than a
                        // failure; only transport errors reach onFailure.
                        receiver.accept(data == null ? null : convert(data.getMovementStatus));
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        receiver.onFailure(e);
                    }
                });
    }

    /**
     * A null status gives null. Location, device status and battery stay null when their part is
     * missing, trips become an empty list, and device_status and device_info are read without null
     * checks.
     */
    static MovementStatus convert(GetMovementStatusQuery.MovementStatus s) {
        if (s == null) {
            return null;
        }
        Location location = null;
        // The coordinates are a list in which the first element is passed second and the second
        // first. A third element, when present, is passed too. For example, [-122.4, 37.7] gives
        // Location(37.7, -122.4, speed, bearing, null, accuracy, recorded_at). Fewer than two
        // elements leave location null.
        if (s.location != null && s.location.geometry.coordinates.size() >= 2) {
            List<Double> c = s.location.geometry.coordinates;
            location = new Location(c.get(1), c.get(0), s.location.speed, s.location.bearing,
                    c.size() == 3 ? c.get(2) : null, s.location.accuracy, s.location.recorded_at);
        }
        GetMovementStatusQuery.Device_status ds = s.device_status;
        DeviceStatus deviceStatus = null;
        // Active, inactive and disconnected are checked in that order and the first present wins;
        // with none present, deviceStatus stays null.
        if (ds.active != null) {
            deviceStatus = new DeviceStatus(ds.active.recordedAt, ds.active.activity);
        } else if (ds.inactive != null) {
            deviceStatus = new DeviceStatus(ds.inactive.recordedAt, ds.inactive.reason);
        } else if (ds.disconnected != null) {
            deviceStatus = new DeviceStatus(ds.disconnected.recordedAt);
        }
        Integer battery = null;
        if (s.battery != null) {
            // Only low and charging have their own constants; every other value maps to
            // BATTERY_NORMAL, and a missing battery stays null.
            switch (s.battery) {
                case low:
                    battery = MovementStatus.BATTERY_LOW;
                    break;
                case charging:
                    battery = MovementStatus.BATTERY_CHARGING;
                    break;
                default:
                    battery = MovementStatus.BATTERY_NORMAL;
            }
        }
        GetMovementStatusQuery.Device_info i = s.device_info;
        DeviceInfo deviceInfo = new DeviceInfo(i.appVersionString, i.appVersionNumber, i.deviceBrand,
                i.deviceModel, i.deviceName, i.osName, i.osVersion, i.sdkVersion);
        // Always a list, possibly empty, so callers need no null check on trips.
        List<Trip> trips = new ArrayList<>();
        if (s.trips != null) {
            for (GetMovementStatusQuery.Trip t : s.trips) {
                trips.add(convert(t));
            }
        }
        return new MovementStatus(s.device_id, location, deviceStatus, battery, deviceInfo, trips);
    }

    /**
     * Destination and estimate become null when absent; an estimate's route and polyline are read
     * unchecked. tripSummary's locations and markers, status and views are all dereferenced
     * directly.
     */
    static Trip convert(GetMovementStatusQuery.Trip t) {
        Trip.Destination destination = t.destination == null ? null : new Trip.Destination(
                t.destination.geometry.coordinates, t.destination.radius, t.destination.scheduledAt,
                t.destination.arrivedAt, t.destination.exitedAt, t.destination.address);
        Trip.Estimate estimate = t.estimate == null ? null : new Trip.Estimate(t.estimate.arriveAt,
                t.estimate.reroutesExceeded, new Trip.Route(t.estimate.route.distance,
                t.estimate.route.duration, t.estimate.route.startAddress,
                t.estimate.route.endAddress, t.estimate.route.polyline.coordinates));
        // Null when the trip has no geofences, unlike an empty list for a trip whose geofences
        // were all dropped.
        List<GeofenceMarkerData.Geofence> geofences = null;
        if (t.geofences != null) {
            geofences = new ArrayList<>(t.geofences.size());
            for (GetMovementStatusQuery.Geofence g : t.geofences) {
                Geometry center = Geometry.fromCoordinates(g.geometry.coordinates);
                // Geofences whose coordinates give no center are left out.
                if (center != null) {
                    geofences.add(new GeofenceMarkerData.Geofence(g.geofenceId, center, g.radius,
                            g.arrivedAt, g.exitedAt, g.metadata));
                }
            }
        }
        Summary summary = null;
        GetMovementStatusQuery.TripSummary s = t.tripSummary;
        if (s != null) {
            List<Location> locations = new ArrayList<>();
            for (GetMovementStatusQuery.Coordinate c : s.locations.coordinates) {
                // Points with fewer than two coordinate values are skipped rather than failing the
                // summary.
                if (c.coordinate.size() >= 2) {
                    locations.add(new Location(c.coordinate, c.timestamp));
                }
            }
            List<Marker> markers = new ArrayList<>();
            for (GetMovementStatusQuery.Marker2 m : s.markers) {
                Marker marker = convert(m);
                // Markers that convert to null, whether of unknown shape or with incomplete data,
                // are left out.
                if (marker != null) {
                    markers.add(marker);
                }
            }
            summary = new Summary(s.startedAt, s.completedAt, s.distance, s.duration, locations, markers);
        }
        // The status enum goes into Trip by its name, for example a value completed becomes
        // "completed".
        return new Trip(t.tripId, t.startedAt, t.completedAt, t.status.name(), destination, estimate,
                t.metadata, summary, new Trip.Views(t.views.shareUrl, t.views.embedUrl), geofences);
    }

    /**
     * Checks the marker's data fragments in the order geofence, trip, then device status, and
     * converts the first present. When none is present the result is null, and the caller drops
     * the marker.
     */
    static Marker convert(GetMovementStatusQuery.Marker2 m) {
        GetMovementStatusQuery.AsGeofenceMarkerData g = m.data.asGeofenceMarkerData;
        GetMovementStatusQuery.AsTripMarkerData tm = m.data.asTripMarkerData;
        GetMovementStatusQuery.AsDeviceStatusMarkerData d = m.data.asDeviceStatusMarkerData;
        if (g != null) {
            GeofenceMarkerData data = GeofenceMarkerData.forData(g.geofence.geofenceId,
                    g.geofence.geometry.coordinates, g.geofence.radius, g.geofence.arrivedAt,
                    g.geofence.exitedAt, g.geofence.metadata, g.geofenceVisitDuration,
                    MarkerRoute.forData(g.routeTo.duration, g.routeTo.distance,
                            g.routeTo.startLocation.geometry.coordinates),
                    new Location(g.arrival.location.geometry.coordinates, g.arrival.location.recordedAt),
                    g.exit == null ? null
                            : new Location(g.exit.location.geometry.coordinates, g.exit.location.recordedAt));
            // forData may give null, which drops the marker too.
            return data == null ? null : new Marker(m.type.name(), data);
        } else if (tm != null) {
            TripMarkerData data = TripMarkerData.forData(tm.recordedAt, tm.location.coordinates,
                    MarkerRoute.forData(tm.routeTo.duration, tm.routeTo.distance,
                            tm.routeTo.start_location.geometry.coordinates));
            return data == null ? null : new Marker(m.type.name(), data);
        } else if (d != null) {
            return new Marker(m.type.name(), new DeviceStatusMarkerData(
                    d.start.location == null ? null : new Location(d.start.location.geometry.coordinates, d.start.recorded_at),
                    d.end.location == null ? null : new Location(d.end.location.geometry.coordinates, d.end.recordedAt),
                    d.distance, d.duration, d.activity == null ? null : d.activity.name(), d.value));
        }
        return null;
    }
}
