/*
 * Stand-in for Google Maps' Marker (see com.google.android.gms.maps.SupportMapFragment): a marker
 * kept by its map, with a position, an icon and a tag.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final View mapView;
    private final MarkerOptions options;
    private LatLng position;
    private Object tag;

    public Marker(List<Marker> markers, View mapView, MarkerOptions options) {
        this.markers = markers;
        this.mapView = mapView;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }

    /** No marker here has a title or snippet, so there is no info window to draw. */
    public void showInfoWindow() {
        mapView.invalidate();
    }

    public int iconResource() {
        return options.getIcon() == null ? 0 : options.getIcon().resourceId;
    }
}
