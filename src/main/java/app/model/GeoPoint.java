/*
 * Order location as two plain numbers plus an address; toLatLng builds a new LatLng from those
 * numbers on each call, for use with the map API.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place of an order: its coordinates and address.
 */
public class GeoPoint {
    public double latitude;
    public double longitude;
    public String address;

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
