/*
 * Receives live device events from a GraphQL subscription and an initial movement-status snapshot,
 * and forwards both to a ResultListener on the given Handler's thread. onResponse splits each
 * event into location, device status, battery and trip parts. It posts each part that is present
 * and records that part's kind as a bit in receivedMask, under lock. accept then posts only the
 * snapshot parts whose kind has no bit yet, and for trips it skips ids already seen live. Trip
 * updates go through the shared trip map in UpdateContext, where a TripDiffResolver subclass is
 * chosen by event type and started with apply.
 */
package app.trip.loaders;

import android.os.Handler;
import android.util.Log;

import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.MovementStatus;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;

import app.movement.status.SubscribeToLatestEventSubscription;
import app.trip.BatteryState;
import app.trip.TrackingFailureReason;
import app.trip.TripEventType;
import app.trip.callbacks.ResultListener;
import androidx.core.util.Consumer;
import app.graphql.client.api.ApiClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as both the subscription callback and the consumer of the snapshot, so both paths share
 * one mask and one set of seen trip ids.
 */
public class SubscriptionUpdatesReceiver implements ApolloSubscriptionCall.Callback<SubscribeToLatestEventSubscription.Data>,
        Consumer<MovementStatus> {
    private static final String TAG = "SubscriptionUpdatesRcvr";
    /**
     * Null lets every trip update through; otherwise a trip update passes only when its id is a
     * substring of this string, because String.contains is used, so a filter of "trip-12" also
     * admits "trip-1".
     */
    public final String tripIdFilter;
    public final String deviceId;
    public final Handler handler;
    public final ResultListener listener;
    public final Set<String> seenTripIds;
    /**
     * Holds the client, handler, listener and trip map handed to every trip loader; the receiver
     * also looks up cached trips here.
     */
    public UpdateContext state;
    /**
     * Distinct single bits, 1, 2, 4 and 8, so the four kinds can be recorded together in
     * receivedMask.
     */
    private final static int LOCATION = 1;
    private final static int STATUS = 1 << 1;
    private final static int BATTERY = 1 << 2;
    private final static int TRIP = 1 << 3;

    /**
     * Guards receivedMask and seenTripIds; accept holds it for its whole check-and-post pass, so
     * onResponse cannot mark a kind partway through that pass.
     */
    public final Object lock = new Object();
    /**
     * Starts at 0, meaning nothing live has arrived; bits are only ever added with |=, never
     * cleared.
     */
    public int receivedMask = 0;

    /**
     * The trip map goes into UpdateContext by reference, so loaders and this receiver work on the
     * caller's map; seenTripIds starts empty.
     */
    public SubscriptionUpdatesReceiver(String deviceId, ResultListener listener,
                                       Handler handler, String tripIdFilter, ApiClient client,
                                       Map<String, Trip> tripMap) {
        this.handler = handler;
        this.listener = listener;
        this.deviceId = deviceId;
        this.tripIdFilter = tripIdFilter;
        this.state = new UpdateContext(client, this.handler, this.listener,
                tripMap);
        this.seenTripIds = new HashSet<>();
    }

    @Override
    public void onCompleted() {
        // Completion of the subscription is reported through onMessage with this receiver's device
        // id, on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessage(deviceId);
            }
        });
    }

    @Override
    public void onResponse(final Response<SubscribeToLatestEventSubscription.Data> message) {
        final SubscribeToLatestEventSubscription.Data data = message.data();
        // Events with no data, no event body or a different device id are logged and dropped
        // before any bit is set.
        if (data == null) {
            Log.w(TAG, "onResponse: empty response data");
            return;
        }
        final SubscribeToLatestEventSubscription.SubscribeToLatestEvent event
                = data.subscribeToLatestEvent;
        if (event == null) {
            Log.w(TAG, "onResponse: empty event in subscription upate");
            return;
        }

        final String updateDeviceId = event.deviceId;
        // deviceId must be non-null here; a null updateDeviceId simply fails the match.
        if (!deviceId.equals(updateDeviceId)) {
            Log.w(TAG, "onResponse: got update for wrong deviceId: "
                    + updateDeviceId + ", while expected " + deviceId);
            return;
        }

        final SubscribeToLatestEventSubscription.Location eventLocation
                = event.location;
        if (eventLocation != null) {
            final Location update;
            // Fewer than two coordinates yields no location, and LOCATION stays unmarked, so a
            // snapshot location can still be posted later.
            if (eventLocation.geometry.coordinates.size() < 2) {
                Log.w(TAG, "getLocationUpdateFromEventData: Incorrect location coordinates array size "
                        + eventLocation.geometry.coordinates.size());
                update = null;
            } else {
                final List<Double> coordinates = eventLocation.geometry.coordinates;
                // Altitude is read only when the array has exactly three elements; four or more
                // leave it null.
                final Double altitude = coordinates.size() == 3 ? coordinates.get(2) : null;
                // The first two elements are passed in swapped order: for [13.4, 52.5] the
                // constructor receives 52.5 first and 13.4 second.
                update = new Location(coordinates.get(1).doubleValue(), coordinates.get(0).doubleValue(),
                        eventLocation.speed, eventLocation.bearing, altitude,
                        eventLocation.accuracy, eventLocation.recordedAt);
            }
            if (update != null) {
                // The bit is set before posting, so once it is set, accept (which checks under the
                // same lock) skips the snapshot location.
                synchronized (lock) {
                    receivedMask |= LOCATION;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocation(update);
                    }
                });
            }
        }

        final SubscribeToLatestEventSubscription.DeviceStatus eventDeviceStatus
                = event.deviceStatus;
        if (eventDeviceStatus != null) {
            // Values other than inactive, active and disconnected match no case, so nothing is
            // posted and STATUS stays unset.
            switch (eventDeviceStatus.value) {
                case "inactive":
                    final SubscribeToLatestEventSubscription.Inactive inactive
                            = eventDeviceStatus.inactive;
                    if (inactive != null) {
                        final String statusUpdate;
                        // The unknown reason is sent as unknown_inactive rather than under its own
                        // name; any other reason is sent as its toString.
                        if (inactive.reason == TrackingFailureReason.unknown) {
                            statusUpdate = "unknown_inactive";
                        } else {
                            statusUpdate = inactive.reason.toString();
                        }
                        // Here STATUS is marked only when the inactive payload exists, while in
                        // the active and disconnected cases it is marked before the null check, so
                        // a null payload there still stops accept from posting the snapshot
                        // status.
                        synchronized (lock) {
                            receivedMask |= STATUS;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStatusUpdate(
                                        new StatusUpdate(statusUpdate, null,
                                                inactive.recordedAt));
                            }
                        });
                    }
                    break;
                case "active":
                    final SubscribeToLatestEventSubscription.Active active
                            = eventDeviceStatus.active;
                    synchronized (lock) {
                        receivedMask |= STATUS;
                    }
                    if (active != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The activity enum's toString becomes the status text, with
                                // recordedAt as the time.
                                listener.onStatusUpdate(
                                        new StatusUpdate(active.activity.toString(),
                                                null, active.recordedAt));
                            }
                        });
                    }
                    break;
                case "disconnected":
                    final SubscribeToLatestEventSubscription.Disconnected disconnected
                            = eventDeviceStatus.disconnected;
                    synchronized (lock) {
                        receivedMask |= STATUS;
                    }
                    if (disconnected != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStatusUpdate(
                                        new StatusUpdate("disconnected", null,
                                                disconnected.recordedAt));
                            }
                        });
                    }
                    break;
            }
        }

        final BatteryState batteryState = event.battery;
        if (batteryState != null) {
            final int code;
            // mapped by BatteryState ordinal
            switch (batteryState.ordinal()) {
                // Because the switch uses ordinals, reordering the BatteryState constants changes
                // which code each state maps to; ordinal 1 and any ordinal above 2 fall to
                // BATTERY_NORMAL.
                case 0:
                    code = MovementStatus.BATTERY_LOW;
                    break;
                case 2:
                    code = MovementStatus.BATTERY_CHARGING;
                    break;
                default:
                    code = MovementStatus.BATTERY_NORMAL;
                    break;
            }
            // Marked for every battery value, including the default case, so any live battery
            // reading stops accept from posting the snapshot battery.
            synchronized (lock) {
                receivedMask |= BATTERY;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCode(code);
                }
            });
        }

        final SubscribeToLatestEventSubscription.TripUpdate tripUpdate = event.tripUpdate;
        if (tripUpdate != null) {
            final String tripId = tripUpdate.tripId;
            // This return exits onResponse entirely; it skips nothing else only because the trip
            // part comes last, so any part placed below it would also be dropped for filtered
            // trips.
            if (tripIdFilter != null && !tripIdFilter.contains(tripId)) {
                return;
            }
            final TripEventType tripEventType = tripUpdate.changeReason;
            // The id is recorded before any fetch runs, so accept skips that trip from the
            // snapshot whether or not the loader later delivers it.
            synchronized (lock) {
                receivedMask |= TRIP;
                seenTripIds.add(tripId);
            }

            TripDiffResolver tripUpdater;
            // A trip missing from the map gets a SimpleTripLoader built from the id alone. This
            // includes a trip whose entry a loader dropped after a failure.
            final Trip trip = state.trips.get(tripId);
            if (trip != null) {
                // grouped by TripEventType ordinal
                switch (tripEventType.ordinal()) {
                    // Ordinals 2–3, 4–6 and 7–8 each select a loader that starts from the cached
                    // trip, and every other ordinal falls to SimpleTripLoader; reordering
                    // TripEventType changes this grouping.
                    case 2:
                    case 3:
                        tripUpdater = new DestinationTripLoader(tripEventType, state.client,
                                state.handler, state.listener, state.trips, trip, updateDeviceId);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        tripUpdater = new EstimateTripLoader(tripEventType, state.client,
                                state.handler, state.listener, state.trips, trip, updateDeviceId);
                        break;
                    case 7:
                    case 8:
                        tripUpdater = new SummaryTripLoader(tripEventType,
                                state.client, state.handler, state.listener,
                                state.trips, trip, updateDeviceId);
                        break;
                    default:
                        tripUpdater = new SimpleTripLoader(tripEventType,
                                state.client, state.handler, state.listener,
                                state.trips, tripId, updateDeviceId);
                }
            } else {
                tripUpdater = new SimpleTripLoader(tripEventType,
                        state.client, state.handler, state.listener,
                        state.trips, tripId, updateDeviceId);
            }
            // apply only starts the fetch; the result reaches the cache and the listener later
            // through TripDiffResolver.onResponse or onFailure.
            tripUpdater.apply();
        }
    }

    @Override
    public void accept(final MovementStatus status) {
        Log.d(TAG, "Received movement status " + (status != null ? status : "null"));
        // A null snapshot posts nothing and leaves the mask as is, so only live updates reach the
        // listener.
        if (status == null) {
            Log.w(TAG, "Received empty initial movement status, no initial state will be posted");
            return;
        }
        synchronized (lock) {
            // (mask | BIT) != mask is true exactly when BIT is not yet set. With mask 0b0101
            // (LOCATION and BATTERY), OR with STATUS gives 0b0111, which differs, so the snapshot
            // status is posted. OR with LOCATION leaves 0b0101, so the snapshot location is
            // skipped.
            if ((receivedMask | LOCATION) != receivedMask) {
                if (status.location != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocation(status.location);
                        }
                    });
                }
            }
            if ((receivedMask | STATUS) != receivedMask) {
                if (status.deviceStatus != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStatusUpdate(status.deviceStatus.asStatusUpdate());
                        }
                    });
                }
            }
            if ((receivedMask | BATTERY) != receivedMask) {
                if (status.battery != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCode(status.battery);
                        }
                    });
                }
            }
            // With no live trip yet, every snapshot trip is posted; status.trips is iterated
            // without a null check, so it must be non-null.
            if ((receivedMask | TRIP) != receivedMask) {
                for (final Trip trip : status.trips) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTrip(trip);
                        }
                    });
                }
            } else {
                // Once any trip update has arrived, only snapshot trips whose id was never seen
                // live are posted, so a trip already delivered live is not followed by its
                // snapshot copy.
                for (final Trip trip : status.trips) {
                    if (!seenTripIds.contains(trip.getTripId())) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onTrip(trip);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(final ApolloException error) {
        // Failures are logged and passed to the listener with the device id; no mask bits change.
        Log.w(TAG, "onFailure: for deviceId " + deviceId, error);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(error, deviceId);
            }
        });
    }

}
