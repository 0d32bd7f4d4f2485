/*
 * Turns fused location results into location events and buffers them, then hands copies to the
 * events queue. start() registers the service on the shared SdkServiceState and sets START; each
 * "tracking_mod" change while tracking is on rebuilds the LocationRequest from the current
 * MotionSettings. Results are flushed at once, except in CRITICAL, where they stay buffered until
 * burstCount is reached; a result in START or a full burst sets the mode back to DEFAULT. In START
 * a timer also polls availability and, when location is lost, asks GPS for a single fix.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import tracking.core.SdkError;
import app.logging.Logger;
import app.state.manager.EventsQueue;
import app.state.manager.MotionSettings;
import app.state.manager.SdkServiceState;
import app.state.manager.ServiceLifecycle;
import app.settings.AppConfig;
import app.tracking.events.TrackingErrorEvent;
import sdk.notification.util.StaticUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Requests and processes L0 locations and buffers them into the events queue.
 */
public class LocationService implements ServiceLifecycle, SdkServiceState.StateListener {

    /**
     * Converts each Location into an Event; a null Event means that location is dropped instead of
     * buffered.
     */
    public EventFactory eventFactory;
    /**
     * The fused updates and the single GPS update both deliver their callbacks on this main-thread
     * looper.
     */
    public final Looper mainLooper = Looper.getMainLooper();
    /**
     * Built once in the constructor and reused for every request, so a new request for this
     * callback replaces the old one and stop() removes updates with one call.
     */
    public LocationCallback locationCallback;
    /**
     * Only receives copies of the buffer, because both flush paths wrap pendingEvents in a new
     * ArrayList before clearing it.
     */
    public final EventsQueue eventSink;
    public final FusedLocationProviderClient locationClient;
    /**
     * Shared state holding the tracking mode, the last location and the listener list; this
     * service reads the mode, writes lastLocation and sets the mode back to DEFAULT.
     */
    public final SdkServiceState trackingModeController;
    public final Context context;
    public final AppConfig config;
    /**
     * Poll timer that is only created in START mode; it stays null when none is running.
     */
    public Timer locationTimer;

    /**
     * buffer to hold the location events temporarily while the
     * samples are being processed.
     */
    public List<Event> pendingEvents = new Vector<>();


    /**
     * Only builds the client and callback; nothing is requested until onStateChanged sees a
     * tracking-mode change while tracking is on.
     */
    public LocationService(final Context context,
                           final AppConfig config,
                           final EventsQueue eventSink,
                           final SdkServiceState trackingModeController) {

        this.context = context;
        this.config = config;
        this.trackingModeController = trackingModeController;
        this.eventSink = eventSink;
        eventFactory = new EventFactory();

        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A single result may hold several locations, and each is filtered and converted
                // on its own, in order.
                for (Location loc : locationResult.getLocations()) {
                    Logger.info(getTag(), "Processing L0 location event: " + loc.toString());
                    boolean isFromMockProvider = loc.isFromMockProvider();
                    // Fixes from a mock provider are kept and marked unless the shared state
                    // forbids fake locations.
                    if (isFromMockProvider && trackingModeController.isFakeLocationProhibited()) {
                        Logger.debug("d.h.b.p.p.a", "Ignoring location from mock provider");
                        continue;
                    }
                    // The mock flag is passed as true or as null, never as false, so real fixes
                    // get null.
                    Event locationEvent = eventFactory.getLocationEventFromLocation(loc,
                            isFromMockProvider ? true : null);
                    if (locationEvent != null) {
                        pendingEvents.add(locationEvent);
                    }
                }
                // The last location is recorded even when every location in the result was
                // filtered out.
                trackingModeController.lastLocation = locationResult.getLastLocation();
                Logger.debug("d.h.b.p.p.a", trackingModeController.trackingMode.label +
                        " | " +
                        locationResult.getLastLocation().getLatitude() +
                        " - " +
                        locationResult.getLastLocation().getLongitude() +
                        " - " +
                        locationResult.getLastLocation().getBearing() +
                        " | " +
                        trackingModeController.getLastActivity() +
                        " | " +
                        pendingEvents.size());


                // Example: with a CRITICAL burstCount of 3 and one location per result, the first
                // two results leave 1 and then 2 events buffered; the third brings the count to 3,
                // so enough is true, all three are flushed and the mode returns to DEFAULT.
                final boolean enough = trackingModeController.trackingMode == MotionSettings.CRITICAL
                        && pendingEvents.size() >= MotionSettings.CRITICAL.burstCount;

                // in critical mode, don't flush events unless the burst is complete
                if (trackingModeController.trackingMode != MotionSettings.CRITICAL || enough) {
                    // flush location events added till now to the events queue
                    eventSink.addEvents(new ArrayList<>(pendingEvents));
                    // clear the buffer for the next sample
                    pendingEvents.clear();
                }

                // if this was a one shot (start), or a critical burst became complete, come out to the default tracking mode.
                if ((trackingModeController.trackingMode == MotionSettings.START) || enough)
                    trackingModeController.setTrackingMode(MotionSettings.DEFAULT);
            }

            // Availability changes are ignored here; lost availability is only handled by the poll
            // timer started in START mode.
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }
        };
    }

    @Override
    public void onStateChanged(SdkServiceState sdkState, String key) {
        // Only the "tracking_mod" key is acted on; any other key, or tracking being off, leaves
        // the current request and timer as they are.
        switch (key) {
            case "tracking_mod":
                if (sdkState.isTrackingOn()) {
                    Logger.debug("d.h.b.p.p.a", "run-TrackingMode: " + trackingModeController.trackingMode.label);
                    // Any running poll timer is cancelled before a new one is made, so repeated
                    // START changes never leave two timers polling.
                    if (trackingModeController.trackingMode == MotionSettings.START) {
                        // Activate a timer that polls location availability
                        if (locationTimer != null) {
                            locationTimer.cancel();
                            locationTimer = null;
                        }
                        locationTimer = new Timer();
                        // The first poll runs 5000 ms before CRITICAL's duration would end and
                        // then repeats every refreshIntervalMillis; a 30000 ms duration, for
                        // example, gives a first poll after 25000 ms.
                        locationTimer.schedule(new LocationPollTask(), MotionSettings.CRITICAL.durationMillis - 5000, this.config.refreshIntervalMillis);
                    }
                    // The request is rebuilt from the current mode, so each mode change resets its
                    // priority, interval, displacement and limits.
                    final MotionSettings motionSettings = trackingModeController.trackingMode;
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setPriority(motionSettings.priority);
                    // setInterval receives half the mode's interval, so 10000 ms gives 5000.
                    locationRequest.setInterval(motionSettings.intervalMillis / 2);

                    // A negative smallestDisplacement is rejected, and the exception propagates out of
                    // onStateChanged.
                    locationRequest.setSmallestDisplacement(motionSettings.smallestDisplacement);

                    // A value of -1 marks burstCount or durationMillis as unset, so its setter is not
                    // called.
                    if (motionSettings.burstCount != -1) {
                        // setNumUpdates ends the request after burstCount fixes, the same count
                        // that triggers the CRITICAL flush.
                        locationRequest.setNumUpdates(motionSettings.burstCount);
                    }
                    if (motionSettings.durationMillis != -1) {
                        // setExpirationDuration ends the request once durationMillis has passed,
                        // even if fewer updates arrived.
                        locationRequest.setExpirationDuration(motionSettings.durationMillis);
                    }
                    try {
                        // Because the same callback is reused, this request takes the place of any
                        // earlier one for it.
                        locationClient.requestLocationUpdates(locationRequest, locationCallback, mainLooper);
                    } catch (SecurityException e) {
                        // A missing permission is only logged here; unlike in start(), no
                        // TrackingErrorEvent is posted.
                        Logger.error("d.h.b.p.p.a", "Security exception occurred while requesting location updates " + e.getLocalizedMessage());
                    }
                }
        }
    }

    /**
     * The service registers as a listener before the permission check, so it is still listening
     * when it returns early on an error.
     */
    @Override
    public void start() {
        // Start Location service
        Logger.debug("d.h.b.p.p.a", "starting location service");

        // listen to tracking state changes
        trackingModeController.listeners.add(this);

        final StaticUtils helper = StaticUtils.INSTANCE;
        // Both the permission and an enabled location setting are required; if either is missing,
        // a sticky TrackingErrorEvent is posted, which subscribers that register later still
        // receive, and no mode is set.
        if (!(helper.hasLocationPermission(context) && helper.isLocationEnabled(context))) {
            Logger.error("d.h.b.p.p.a", "location permissions are not available");
            // error 4: permission granted but location disabled, error 3: permission missing
            if (helper.hasLocationPermission(context)) {
                EventBus.getDefault().postSticky(new TrackingErrorEvent(new SdkError(4, "")));
            } else {
                EventBus.getDefault().postSticky(new TrackingErrorEvent(new SdkError(3, "")));
            }
            return;
        }

        // start with one shot location updates
        trackingModeController.setTrackingMode(MotionSettings.START);
        Logger.debug("d.h.b.p.p.a", "started location service");
    }

    @Override
    public void stop() {
        Logger.debug(TAG, "stopping location service");

        // Updates are removed and the timer is cancelled before the final flush, so these sources
        // stop adding to the buffer first.
        if (locationCallback != null) {
            // stop location updates
            locationClient.removeLocationUpdates(locationCallback);
        }

        // Close the location timer
        if (locationTimer != null) {
            // cancel stops future polls, and purge removes the cancelled task from the timer's
            // queue.
            locationTimer.cancel();
            locationTimer.purge();
            locationTimer = null;
        }

        // flush all pending events
        flushPendingEvents();

        // stop listening to tracking state changes
        trackingModeController.listeners.remove(this);
    }

    /**
     * Hands a copy to the queue and clears the buffer; an empty buffer makes no addEvents call. It
     * runs on stop() and before each single GPS fix is buffered.
     */
    public final void flushPendingEvents() {
        if (!pendingEvents.isEmpty()) {
            // flush location events added till now to the events queue
            eventSink.addEvents(new ArrayList<>(pendingEvents));
            // clear the buffer for the next sample
            pendingEvents.clear();
        }
    }

    /**
     * Runs on the Timer's own thread and only starts an asynchronous availability query; the
     * completion listener decides whether a GPS fix is needed.
     */
    public class LocationPollTask extends TimerTask {

        @Override
        public void run() {
            locationClient.getLocationAvailability().addOnCompleteListener(new OnCompleteListener<LocationAvailability>() {
                @Override
                public void onComplete(Task<LocationAvailability> task) {
                    // A GPS fix is requested only when the query succeeded with a result saying
                    // location is unavailable and permission and the location setting still hold;
                    // any other outcome does nothing until the next poll.
                    if (task.isSuccessful() && task.getResult() != null &&
                            !task.getResult().isLocationAvailable() &&
                            (StaticUtils.INSTANCE.hasLocationPermission(context) &&
                                    StaticUtils.INSTANCE.isLocationEnabled(context))) {
                        // location is unavailable: request a one-shot GPS update
                        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // requestSingleUpdate delivers one fix on the main looper and then stops,
                        // so each poll that finds location unavailable asks for at most one fix.
                        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                // Events buffered earlier are flushed first; the new GPS event is
                                // only buffered and reaches the queue on a later flush, such as a
                                // flushing fused result, the next GPS fix or stop().
                                flushLocationEvents(LocationService.this);
                                boolean isFromMockProvider = location.isFromMockProvider();
                                // Mock fixes are filtered as in the fused callback, but here a
                                // rejected fix also leaves lastLocation unchanged.
                                if (isFromMockProvider && trackingModeController.isFakeLocationProhibited()) {
                                    Logger.debug("d.h.b.p.p.a", "Ignoring location from mock provider");
                                    return;
                                }
                                Event locationEvent = eventFactory.getLocationEventFromLocation(location,
                                        isFromMockProvider ? true : null);
                                if (locationEvent != null) {
                                    pendingEvents.add(locationEvent);
                                }
                                trackingModeController.lastLocation = location;
                            }

                            // The provider status callbacks are required by LocationListener and
                            // are left empty.
                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {

                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        }, mainLooper);
                    }
                }
            });
        }
    }

    /**
     * Static entry used by the GPS listener; it only forwards to flushPendingEvents on the given
     * instance.
     */
    public static void flushLocationEvents(LocationService locationService) {
        locationService.flushPendingEvents();
    }

    /**
     * Returns the "a" tag, which stop() also uses; the other log calls in this class pass their
     * tag string directly.
     */
    public static String getTag() { return TAG; }

    private static final String TAG = "a";
}
