/*
 * Re-posts location provider state broadcasts on the default EventBus as LocationProviderEvents
 * carrying the broadcast's action.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import tracking.health.LocationProviderEvent;

public class LocationProviderStateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A plain post, so only subscribers registered at that moment get it.
        EventBus.getDefault().post(new LocationProviderEvent(intent.getAction()));
    }
}
