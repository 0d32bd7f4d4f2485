/*
 * Registers four broadcast receivers at runtime, for shutdown, power and battery changes,
 * replacement of this app's package, and location provider changes, and unregisters them later.
 * registerReceivers keeps each receiver in a field so that unregisterReceivers can hand the same
 * instances back to the same Context.
 */
package app.health.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.dranetec.sdk.service.health.receivers.BatteryEventReceiver;
import com.dranetec.sdk.service.health.receivers.BootEventReceiver;
import com.dranetec.sdk.service.health.receivers.HTOtherHealthEventsReceiver;
import com.dranetec.sdk.service.health.receivers.LocationProviderStateBroadcastReceiver;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.util.Arrays;

/**
 * Registers and unregisters the SDK's dynamic broadcast receivers.
 */
public class DynamicReceiverRegistry {

    private static final String TAG = "a";
    /**
     * Every registration belongs to this Context, and Android only unregisters a receiver through
     * the Context that registered it; the final field keeps the two calls on the same one.
     */
    public final Context context;
    /**
     * Each receiver field is null until registerReceivers runs, and every later call replaces it
     * with a new instance.
     */
    public BootEventReceiver bootReceiver;
    public BatteryEventReceiver batteryReceiver;
    public HTOtherHealthEventsReceiver healthEventsReceiver;
    public LocationProviderStateBroadcastReceiver locationProviderReceiver;

    public DynamicReceiverRegistry(Context context) {
        this.context = context;
    }

    public void registerReceivers() {

        Logger.info(TAG, "Registering dynamic receivers");
        // Register for shutdown events
        bootReceiver = new BootEventReceiver();
        // The boot receiver is only registered for ACTION_SHUTDOWN here, with its filter built by
        // the shared helper.
        context.registerReceiver(bootReceiver, StaticUtils.INSTANCE.createIntentFilter(Intent.ACTION_SHUTDOWN));

        // Register for charging and battery level events
        batteryReceiver = new BatteryEventReceiver();
        // One filter carries all four power and battery actions, so the receiver has to tell them
        // apart by the Intent's action.
        final IntentFilter batteryEventFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        batteryEventFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryEventFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryEventFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        context.registerReceiver(batteryReceiver, batteryEventFilter);

        healthEventsReceiver = new HTOtherHealthEventsReceiver();
        // ACTION_MY_PACKAGE_REPLACED is only delivered to this app when its own package is
        // updated.
        final IntentFilter packageFilter = new IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED);
        context.registerReceiver(healthEventsReceiver, packageFilter);

        locationProviderReceiver = new LocationProviderStateBroadcastReceiver();
        // PROVIDERS_CHANGED_ACTION fires when a location provider such as GPS is switched on or
        // off.
        final IntentFilter locationProviderFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(locationProviderReceiver, locationProviderFilter);
    }

    public void unregisterReceivers() {

        Logger.info("d.h.b.p.n.c.a", "Unregistering dynamic receivers");
        // Receivers are unregistered in the order they were registered, and a failure for one does
        // not stop the rest.
        for (BroadcastReceiver receiver : Arrays.asList(
                bootReceiver,
                batteryReceiver,
                healthEventsReceiver,
                locationProviderReceiver)
        ) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // for example on a second call; the loop logs a warning, using "null" as the name
                // when the field is empty, and moves on.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Logger.warning("d.h.b.p.n.c.a",
                        "Cannot unregister receiver " + (receiver != null ? receiver.getClass().getSimpleName() : "null"));
            }
        }
    }
}
