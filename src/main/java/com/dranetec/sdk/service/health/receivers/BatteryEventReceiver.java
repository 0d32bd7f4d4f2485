/*
 * Re-posts every power or battery broadcast on the default EventBus as a BatteryEventTypes event
 * carrying the broadcast's action.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import sdk.sensors.events.BatteryEventTypes;

public class BatteryEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Non-sticky, so a subscriber that is not registered yet misses the event.
        EventBus.getDefault().post(new BatteryEventTypes(intent.getAction()));
    }
}
