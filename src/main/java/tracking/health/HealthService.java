/*
 * Turns device health signals into health or location events on EventsQueue. These signals cover
 * permissions, location provider state, battery charging and level, boot and shutdown, other
 * system intents, service restarts and health-check alarms. SdkServiceState holds the last known
 * values, so permission, provider and start-time battery checks report only changes. start creates
 * the EventFactory, registers on EventBus and the dynamic receivers, queues a start event and then
 * reconciles permissions, provider state and battery state; stop queues a stop event and undoes
 * the registrations. Four of the six subscriber methods return early while tracking is off, and
 * the four sticky subscribers remove their event once processed.
 */
package tracking.health;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.HealthData;

import app.logging.Logger;
import d.h.b.permissions.PermissionState;
import app.state.manager.DefaultValues;
import app.state.manager.EventsQueue;
import app.state.manager.MotionSettings;
import app.state.manager.SdkServiceState;
import app.health.checks.HealthCheckAlarmEvent;
import app.health.checks.ServiceRestartedEvent;
import app.health.receivers.DynamicReceiverRegistry;
import sdk.sensors.events.BatteryEventTypes;
import sdk.sensors.events.IntentEvent;
import sdk.sensors.events.PlainEvent;
import app.settings.AppConfig;
import sdk.notification.util.StaticUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HealthService {

    /**
     * A health check repeats the last location when more than this many milliseconds have passed
     * since the last sent event.
     */
    public final long repeatThresholdMillis;
    public final EventsQueue publisher;
    public final Context context;
    public final SdkServiceState stateStore;
    public final DynamicReceiverRegistry receiverRegistry;
    /**
     * eventFactory is null until start() creates it.
     */
    public EventFactory eventFactory;
    public boolean started;

    public HealthService(Context context,
                         AppConfig config,
                         EventsQueue publisher,
                         SdkServiceState stateStore,
                         DynamicReceiverRegistry receiverRegistry) {
        this.context = context;
        this.stateStore = stateStore;
        this.publisher = publisher;
        this.receiverRegistry = receiverRegistry;
        this.started = false;

        this.repeatThresholdMillis = config.refreshIntervalMillis;
    }

    /**
     * Takes one PermissionState snapshot, publishes a health event when it reports a change, then
     * brings the config's location and activity flags in line with the permissions actually held.
     */
    public final void checkPermissionChanges() {
        PermissionState permission = new PermissionState(stateStore, context);
        if (permission.isPermissionChanged()) {
            Logger.debug("HealthService", "Recognized L0 permission change event");
            Event eventObject = eventFactory.getHealthEvent(permission.getStatusKey(), permission.getPermissionStatusKey());
            publisher.addEvents(Collections.singletonList(eventObject));
        }
        // For example, if trackLocation is true but the location permission was revoked,
        // setLocationEnabled(false) is called.
        if (permission.trackLocation != permission.hasLocationPermission) {
            permission.config.setLocationEnabled(permission.hasLocationPermission);
        }
        if (permission.trackActivity != permission.hasActivityPermission) {
            permission.config.setActivityEnabled(permission.hasActivityPermission);
        }

        // The check runs again after the config flags are updated. A LocationProviderEvent posted
        // here reaches onLocationSettingsChangedEvent, which compares the provider's state with
        // the stored value.
        if (permission.isPermissionChanged()) {
            EventBus.getDefault().post(new LocationProviderEvent(permission.hasLocationPermission ? "LOCATION_PRODIVER_ENABLED" : "LOCATION_PROVIDER_DISABLED"));
        }

    }

    @Subscribe(sticky = true)
    public void onHealthCheckEvent(HealthCheckAlarmEvent event) {
        Logger.debug("HealthService", "Received health check event in health service");

        // When tracking is off this returns before removeStickyEvent(event) below is reached.
        if (!stateStore.isTrackingOn()) {
            return;
        }

        // eventFactory is already set here, because sticky events are delivered during register()
        // in start(), which runs after the factory is created.
        checkPermissionChanges();

        // changing last checked time when a health check is received
        stateStore.setLastCheckedTime(StaticUtils.INSTANCE.getCurrentTimeMillis());

        EventBus.getDefault().removeStickyEvent(event);

        long lastEventTimestamp = stateStore.getLastEventSentAt();
        Logger.debug("HealthService", "Got lastEventTimestamp as " + lastEventTimestamp + ", and current is " + StaticUtils.INSTANCE.getCurrentTimeMillis());

        // repeat the last location update when no event was sent within the threshold
        if (lastEventTimestamp != DefaultValues.UNSET_TIME) {
            if (StaticUtils.INSTANCE.getCurrentTimeMillis() - lastEventTimestamp > repeatThresholdMillis) {

                // we need to stop here if we are already offline
                if (stateStore.isOffline()) {
                    return;
                }

                Logger.debug("HealthService", "Repeating last location update");

                Location location = null;
                // The system's last GPS fix is only queried when location is enabled in the stored
                // state.
                if (stateStore.isLocationEnabled()) {
                    location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }

                // try to get last location from state if it is null in system
                if (location == null) {
                    location = stateStore.lastLocation;
                }

                if (location != null) {
                    boolean isMock = location.isFromMockProvider();
                    if (isMock && stateStore.isFakeLocationProhibited()) {
                        Logger.debug("HealthService", "Ignoring location from mock provider");
                        return;
                    }

                    // Passes true for mock locations and null otherwise, so real fixes carry no
                    // mock flag.
                    publisher.addEvents(Collections.singletonList(eventFactory.getLocationEventFromLocation(location, isMock ? isMock : null)));
                }

            }
        }
    }

    @Subscribe
    public void onLocationSettingsChangedEvent(LocationProviderEvent event) {
        Logger.debug("HealthService", "Received Location settings change event in health service");

        Event eventObject = null;

        boolean isLocationEnabled = StaticUtils.INSTANCE.isLocationEnabled(context);
        boolean locationProviderChange = false;
        if (stateStore.isLocationProviderEnabled() != isLocationEnabled) {
            stateStore.store.putBoolean("location_provider_enabled", isLocationEnabled);
            stateStore.notifyListeners("location_provider_enabled");
            if (isLocationEnabled) {
                // Turning the provider on also switches tracking to the START preset.
                stateStore.setTrackingMode(MotionSettings.START);
            }
            locationProviderChange = true;
        }

        if (locationProviderChange) {
            if (isLocationEnabled) {
                Logger.debug("HealthService", "Received L0 location provider enabled event");
                eventObject = eventFactory.getHealthEvent("resumption.granted", "location.enabled");
            } else {
                Logger.debug("HealthService", "Received L0 location provider disabled event");
                eventObject = eventFactory.getHealthEvent("outage.denied", "location.disabled");
            }
        }

        if (eventObject != null) {
            publisher.addEvents(Collections.singletonList(eventObject));
        }
    }

    /**
     * source becomes the detail of the start health event and is not used anywhere else.
     */
    public void start(String source) {

        if (started) {
            return;
        }

        Logger.info("HealthService", "started health service");
        eventFactory = new EventFactory();
        // Registration delivers any pending sticky events right away, so the factory must already
        // exist.
        EventBus.getDefault().register(this);

        receiverRegistry.registerReceivers();

        publisher.addEvents(Collections.singletonList(eventFactory.getHealthEvent("resumption.started", source)));

        // started is set before the reconciliation steps below, so a second start() returns early
        // even while these are running.
        started = true;

        // checking if permission is changed for location / activity health from background
        checkPermissionChanges();

        // changing last checked time to current time, while starting the health service
        stateStore.setLastCheckedTime(StaticUtils.INSTANCE.getCurrentTimeMillis());

        // checking if the location provider state has changed
        onLocationSettingsChangedEvent(null);

        // Collects up to two battery events, one per switch, and publishes them together.
        List<Event> events = new ArrayList<>(3);

        // adding battery events if exists on start.
        switch (StaticUtils.INSTANCE.getChargingStatus(context)) {
            case 0:
                // nothing to report
                break;
            case 1: {

                boolean isCharging = true;
                // The null test comes first, so the Boolean is only unboxed for the comparison
                // once it is known to be non-null.
                if (stateStore.isBatteryCharging() == null || (stateStore.isBatteryCharging() != isCharging)) {
                    events.add(eventFactory.getHealthEvent("status.update", "battery.charging"));
                    stateStore.setBatteryCharging(isCharging);
                }
                break;
            }
            default: {

                boolean isCharging = false;
                if (stateStore.isBatteryCharging() == null || (stateStore.isBatteryCharging() != isCharging)) {
                    events.add(eventFactory.getHealthEvent("status.update", "battery.discharging"));
                    stateStore.setBatteryCharging(isCharging);
                }
                break;
            }
        }

        // adding low battery event check
        switch (StaticUtils.INSTANCE.getBatteryStatus(context)) {
            case 0:
                // nothing to report
                break;
            case 1: {

                boolean isLowBattery = true;

                if (stateStore.isLowBattery() == null || (isLowBattery != stateStore.isLowBattery())) {
                    events.add(eventFactory.getHealthEvent("status.update", "battery.low"));
                    stateStore.setLowBattery(isLowBattery);
                }
                break;
            }
            default: {

                boolean isLowBattery = false;
                if (stateStore.isLowBattery() == null || (isLowBattery != stateStore.isLowBattery())) {
                    events.add(eventFactory.getHealthEvent("status.update", "battery.back_to_normal"));
                    stateStore.setLowBattery(isLowBattery);
                }
                break;
            }
        }

        // All battery events go in one call, which may pass an empty list.
        this.publisher.addEvents(events);
    }

    /**
     * Does nothing unless start() ran, which creates eventFactory.
     */
    public void stop(String source) {
        if (!started) {
            return;
        }

        Logger.info("HealthService", "stopping health service");

        // The stop event is queued while the factory and publisher are still in use, before any
        // unregistering.
        this.publisher.addEvents(Collections.singletonList(eventFactory.getHealthEvent("outage.stopped", source)));

        started = false;

        EventBus.getDefault().unregister(this);

        // unregistered the receivers that are registered in the receiverRegistry
        receiverRegistry.unregisterReceivers();
    }

    @Subscribe
    public void onBatteryEvent(BatteryEventTypes event) {

        String eventName = event.eventType;
        Logger.debug("HealthService", "Received battery event in health service : " + eventName);

        if (!stateStore.isTrackingOn()) {
            return;
        }

        String actionValue = BatteryEventTypes.EVENT_NAMES.get(eventName);

        if (eventName.equals(Intent.ACTION_POWER_CONNECTED) || eventName.equals(Intent.ACTION_POWER_DISCONNECTED)) {

            // Connect or disconnect updates the charging flag and also refreshes the low-battery
            // flag from the current status, which is 1 for low.
            boolean isCharging = eventName.equals(Intent.ACTION_POWER_CONNECTED);
            stateStore.setBatteryCharging(isCharging);

            // refresh the low battery state from the current battery status
            boolean checkLowBattery = StaticUtils.INSTANCE.getBatteryStatus(context) == 1;
            stateStore.setLowBattery(checkLowBattery);


            // on power disconnect report the current low battery state instead
            if (eventName.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                // On disconnect, the reported value becomes the low or okay name. For example,
                // status 1 stores true, so the name for ACTION_BATTERY_LOW is reported.
                // isLowBattery() was set just above, so unboxing it here cannot meet null.
                actionValue = BatteryEventTypes.EVENT_NAMES.get(stateStore.isLowBattery() ? Intent.ACTION_BATTERY_LOW : Intent.ACTION_BATTERY_OKAY);
            }

        } else if (eventName.equals(Intent.ACTION_BATTERY_LOW) || eventName.equals(Intent.ACTION_BATTERY_OKAY)) {
            boolean checkLowBattery = eventName.equals(Intent.ACTION_BATTERY_LOW);
            stateStore.setLowBattery(checkLowBattery);
        }

        // sending events
        Event eventObject = eventFactory.getHealthEvent("status.update", actionValue);
        publisher.addEvents(Collections.singletonList(eventObject));
    }

    @Subscribe(sticky = true)
    public void onBootEvent(PlainEvent bootEvent) {

        Logger.debug("HealthService", "Received bootEvent event in health service : " + bootEvent.eventType);

        if (!stateStore.isTrackingOn()) {
            return;
        }

        Event eventObject = null;
        switch (bootEvent.eventType) {
            case Intent.ACTION_BOOT_COMPLETED:
                eventObject = eventFactory.getHealthEvent("resumption.software", "os.booted");
                break;

            case Intent.ACTION_SHUTDOWN:
                eventObject = eventFactory.getHealthEvent("outage.software", "os.shutdown");
                break;
        }

        if (eventObject != null) {
            publisher.addEvents(Collections.singletonList(eventObject));
        }

        EventBus.getDefault().removeStickyEvent(bootEvent);
    }

    /**
     * Handles other event changes
     *
     * @param event IntentEvent
     */
    @Subscribe(sticky = true)
    public void onOtherHealthChangeEvent(IntentEvent event) {
        Logger.debug("HealthService", "Received other health change event in health service :" + event.eventType);

        if (!stateStore.isTrackingOn()) {
            return;
        }

        // Types not found in HINT_FOR_ACTIONS publish nothing but are still consumed below.
        String healthValue = HealthData.HINT_FOR_ACTIONS.get(event.eventType);
        if (healthValue != null) {
            publisher.addEvents(Collections.singletonList(eventFactory.getHealthEvent("status.update", healthValue)));
        }

        // notify that event has been processed
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onServiceRestarted(ServiceRestartedEvent event) {
        Logger.debug("HealthService", "received L0 service restarted event for last alive " + event.restartTimeMillis);
        EventBus.getDefault().removeStickyEvent(event);

        List<Event> events = Arrays.asList(
                eventFactory.getHealthEvent("resumption.software", null),
                eventFactory.getHealthEventForTime("outage.software", null, event.restartTimeMillis));

        publisher.addEvents(events);
    }

}
