/*
 * Posts any other health broadcast as a sticky IntentEvent carrying the broadcast's action.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import sdk.sensors.events.IntentEvent;

public class HTOtherHealthEventsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sticky, so a subscriber registering later still receives the latest event of this type;
        // each new post replaces the previous one.
        EventBus.getDefault().postSticky(new IntentEvent(intent.getAction()));
    }
}
