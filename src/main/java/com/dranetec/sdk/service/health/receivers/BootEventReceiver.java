/*
 * Posts boot and shutdown broadcasts on the default EventBus as sticky PlainEvents carrying the
 * action, then lets the parent receiver do its restart work.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import sdk.sensors.events.PlainEvent;
import tracking.core.ServiceRestartReceiver;

/**
 * Boot and shutdown: posts the event for the health service (sticky, since after a boot the
 * service starts later), then restarts tracking as ServiceRestartReceiver does.
 */
public class BootEventReceiver extends ServiceRestartReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posted before super runs, so the event is stored before any restart the parent starts
        // can begin.
        EventBus.getDefault().postSticky(new PlainEvent(intent.getAction()));
        super.onReceive(context, intent);
    }
}
