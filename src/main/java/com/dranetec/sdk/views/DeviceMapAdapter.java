/*
 * Keeps one map marker per registered presenter and, on refresh(), moves it to that presenter's
 * last location. The marker is created the first time the presenter has both a map and a location.
 */
package com.dranetec.sdk.views;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ride.BasePresenter;

/**
 * Draws the followed device on the maps of the presenters registered with it, at the last
 * location each presenter received.
 */
public class DeviceMapAdapter {
    public final List<BasePresenter> presenters = new ArrayList<>();
    /**
     * One marker per presenter, kept so later refreshes move it instead of adding another.
     */
    private final Map<BasePresenter, Marker> deviceMarkers = new HashMap<>();

    public void refresh() {
        for (BasePresenter presenter : presenters) {
            // Skipped until the presenter has both a map and a location; such presenters are
            // retried on the next refresh.
            if (presenter.map == null || presenter.lastLocation == null) {
                continue;
            }
            Marker marker = deviceMarkers.get(presenter);
            if (marker == null) {
                // The marker the map returns is stored so the next refresh takes the setPosition
                // branch.
                deviceMarkers.put(presenter, presenter.map.addMarker(new MarkerOptions().position(presenter.lastLocation)));
            } else {
                marker.setPosition(presenter.lastLocation);
            }
        }
    }
}
