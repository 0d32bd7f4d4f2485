// Stand-in for Google Play services location (com.google.android.gms.location.ActivityRecognition):
// the served library only proxies into the Play services app, which this machine lacks.
package com.google.android.gms.location;

import android.content.Context;

public class ActivityRecognition {

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }
}
