/*
 * Receives activity-recognition intents and re-posts each result on the default EventBus as an
 * ActivityRecognitionEvent.
 */
package com.dranetec.sdk.service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

import org.greenrobot.eventbus.EventBus;

import tracking.activity.ActivityRecognitionEvent;

/**
 * Target of the activity updates' PendingIntent; hands each result to ActivityService.
 */
public class ActivityRecognitionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without a recognition result are dropped.
        if (ActivityRecognitionResult.hasResult(intent)) {
            // A plain, non-sticky post reaches only subscribers registered at that moment; nothing
            // keeps the result for later ones.
            EventBus.getDefault().post(new ActivityRecognitionEvent(ActivityRecognitionResult.extractResult(intent)));
        }
    }
}
