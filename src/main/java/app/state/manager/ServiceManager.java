/*
 * Starts and stops the SDK's background services as a group and keeps the location and activity
 * services in step with state changes. The constructor registers this object with the state's
 * listeners and with the default EventBus, so it receives state keys, access-denied errors and
 * tracking-group events for its lifetime. startServices brings up the services and the event flush
 * timer, and subscribes the events queue to state changes. stopServices undoes that, flushes once,
 * and clears the running flag.
 */
package app.state.manager;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;

import app.auth.AccessDeniedError;
import app.health.checks.HealthCheckService;
import app.health.receivers.DynamicReceiverRegistry;
import app.location.LocationService;
import app.logging.Logger;
import app.settings.AppConfig;
import app.tracking.events.TrackingEventGroup;
import tracking.activity.ActivityService;
import tracking.health.HealthService;

public class ServiceManager implements SdkServiceState.StateListener {

    public final EventsQueue events;
    public final SdkServiceState state;

    public final ServiceLifecycle activityService;
    public final ServiceLifecycle locationService;
    public final HealthService healthService;
    public final HealthCheckService healthCheckService;

    /**
     * Set only by startServices and stopServices and read through isRunning.
     */
    public boolean running;

    public ServiceManager(
            Context context,
            AppConfig config,
            SdkServiceState state,
            EventsQueue eventsQueue
    ) {
        this.state = state;
        // Registered before the services exist, so a state change during construction would reach
        // fields that are still null.
        state.listeners.add(this);

        this.healthCheckService = new HealthCheckService(context, config);

        this.events = eventsQueue;
        this.locationService = new LocationService(context, config, events, state);
        this.activityService = new ActivityService(context, config, events, state);
        this.healthService = new HealthService(
                context,
                config,
                events,
                state,
                new DynamicReceiverRegistry(context)
        );
        EventBus.getDefault().register(this);
    }

    public void startServices(final String eventHint) {
        Logger.info("ServiceManager", "Starting SDK services");

        healthService.start(eventHint);

        // Location needs both the user flag and the provider flag. Otherwise it waits for
        // onStateChanged to start it later.
        if (state.isLocationEnabled() && state.isLocationProviderEnabled()) {
            locationService.start();
        }

        if (state.isActivityEnabled()) {
            activityService.start();
        }

        healthCheckService.start();
        // The listener set ignores duplicates, so calling startServices again does not subscribe
        // the queue twice.
        events.sdkState.listeners.add(events);
        // Any earlier timer is cancelled inside scheduleFlush, so a restart does not stack timers.
        events.scheduleFlush();

        running = true;
    }

    public final void stopServices(final String stopReason) {
        locationService.stop();
        activityService.stop();

        healthService.stop(stopReason);
        healthCheckService.stop();
        // The timer is cancelled before the final flush, so no periodic run follows the stop.
        Timer flushTimer = events.flushTimer;
        if (flushTimer != null) {
            flushTimer.cancel();
            events.flushTimer = null;
        }
        // A last upload attempt; when offline it does nothing and the rows wait in the database.
        events.submitPendingEvents();
        // After removal, mode changes no longer reschedule a timer that has just been cancelled.
        events.sdkState.listeners.remove(events);
        running = false;
    }

    @Override
    public void onStateChanged(final SdkServiceState sdkState, final String key) {
        Logger.debug("ServiceManager", "onStateChanged for key " + key);

        if ("location_provider_enabled".equals(key) || "is_location_enabled"
                .equals(key)) {
            // Starts only when both are enabled and stops when location is disabled. For
            // example, location on with the provider off leaves the service as it is.
            if (sdkState.isLocationProviderEnabled() && sdkState.isLocationEnabled()) {
                locationService.start();
            } else if (!sdkState.isLocationEnabled()) {
                locationService.stop();
            }
        }

        // Follows the activity flag directly in both directions.
        if ("activity_enabled".equals(key)) {
            if (sdkState.isActivityEnabled()) {
                activityService.start();
            } else {
                activityService.stop();
            }
        }
    }

    public void onTrackingPaused(final String stopReason) {
        Logger.debug("ServiceManager", "onTrackingPaused. Stopping services ");
        stopServices(stopReason);
    }

    public boolean isRunning() {
        return running;
    }

    @Subscribe
    public void handleAccessDeniedEvent(AccessDeniedError event) {
        Logger.debug("ServiceManager", "Received accessDenied events. Stopping services");
        // Access denied stops the whole group with the reason "access.denied".
        stopServices("access.denied");
        healthCheckService.stop();
    }

    @Subscribe
    public void onPushStartEvent(final TrackingEventGroup event) {
        // A push forces START through setTrackingMode, so listeners see "tracking_mod" and
        // activity changes stop moving the mode until it is changed again.
        state.setTrackingMode(MotionSettings.START);
    }
}
