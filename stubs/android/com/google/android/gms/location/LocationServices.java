// Stand-in for Google Play services location (com.google.android.gms.location.LocationServices):
// the served library only proxies into the Play services app, which this machine lacks.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
