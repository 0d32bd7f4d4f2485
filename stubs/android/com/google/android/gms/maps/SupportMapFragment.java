/*
 * Stand-in for Google Maps' SupportMapFragment (com.google.android.gms:play-services-maps), whose
 * served library only proxies into the Google Play services app, which these machines lack.
 * The map is a plain in-memory map drawn on a view: markers at a linear projection of their
 * positions; a tap near a marker goes to the marker click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface surface = new MapSurface(inflater.getContext());
        map = new GoogleMap(surface);
        surface.map = map;
        return surface;
    }

    /** Calls back on the main looper once the map's view exists. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The callback is dropped if onCreateView has not run yet, whereas Google Maps
                // calls back once the map is ready.
                if (map != null) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    static class MapSurface extends View {
        GoogleMap map;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            map.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any lifted touch is a tap, and drags neither pan nor zoom, unlike Google Maps.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                map.click(event.getX(), event.getY());
            }
            return true;
        }
    }
}
