/*
 * Receives activity-transition intents and posts every transition they carry on the default
 * EventBus, wrapped in the SDK's own ActivityTransitionEvent.
 */
package com.dranetec.sdk.service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Target of the activity transitions' PendingIntent; hands each transition to ActivityService.
 */
public class TransitionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            // One intent can carry several transitions; each is posted separately, in the order
            // the result lists them.
            for (ActivityTransitionEvent event : ActivityTransitionResult.extractResult(intent).getTransitionEvents()) {
                // Named in full because the Play services class with the same simple name is the
                // one imported here.
                EventBus.getDefault().post(new tracking.activity.ActivityTransitionEvent(event));
            }
        }
    }
}
