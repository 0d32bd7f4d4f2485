// Stand-in for Google Play services location
// (com.google.android.gms.location.ActivityRecognitionClient): the served library only proxies
// into the Play services app, which this machine lacks, and recognizes activities there. Here
// the requests keep their PendingIntents (process-wide, as in Play services), and deliver()
// plays the recognizer's part: it sends a result to the PendingIntents registered for it, as
// the broadcast that hasResult/extractResult read.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionClient {

    private static final List<PendingIntent> activityUpdates = new ArrayList<>();
    private static final List<PendingIntent> transitionUpdates = new ArrayList<>();

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context;
    }

    /**
     * detectionIntervalMillis is ignored; updates come only when deliver is called, not on the
     * detection schedule Play services keeps.
     */
    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent pendingIntent) {
        return add(activityUpdates, pendingIntent);
    }

    public Task<Void> removeActivityUpdates(PendingIntent pendingIntent) {
        return remove(activityUpdates, pendingIntent);
    }

    /**
     * The request is ignored, so every registered PendingIntent gets every transition result
     * passed to deliver, whereas Play services sends only the transitions the request names.
     */
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        return add(transitionUpdates, pendingIntent);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        return remove(transitionUpdates, pendingIntent);
    }

    public void deliver(ActivityRecognitionResult result) {
        send(activityUpdates, ActivityRecognitionResult.EXTRA, result);
    }

    public void deliver(ActivityTransitionResult result) {
        send(transitionUpdates, ActivityTransitionResult.EXTRA, result);
    }

    private static Task<Void> add(List<PendingIntent> list, PendingIntent pendingIntent) {
        synchronized (list) {
            list.remove(pendingIntent);
            list.add(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    private static Task<Void> remove(List<PendingIntent> list, PendingIntent pendingIntent) {
        synchronized (list) {
            list.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    private void send(List<PendingIntent> list, String extra, Serializable result) {
        List<PendingIntent> targets;
        synchronized (list) {
            targets = new ArrayList<>(list);
        }
        for (PendingIntent pendingIntent : targets) {
            try {
                pendingIntent.send(context, 0, new Intent().putExtra(extra, result));
            } catch (PendingIntent.CanceledException e) {
                remove(list, pendingIntent);
            }
        }
    }
}
