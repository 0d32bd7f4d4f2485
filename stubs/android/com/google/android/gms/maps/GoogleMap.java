/*
 * Stand-in for Google Maps' GoogleMap (see SupportMapFragment): keeps the markers and the camera
 * target, draws the markers and hands marker taps to the registered listener.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** How close, in pixels, a tap must be to a marker to hit it. */
    static final int TOUCH_SLOP = 48;

    final View view;
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 15;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, view, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        view.invalidate();
    }

    /** Moves the camera when the animation's time is up, then calls back onFinish. */
    public void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        // The camera jumps after durationMs with no frames in between, unlike the smooth animation
        // in Google Maps; a later move does not cancel it, so onCancel is never called and this
        // move still lands.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, durationMs);
    }

    /** Icons are drawn above their position; a marker with none is a plain azure dot. */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Google Maps would draw its default red pin where this stub draws a dot.
        dot.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.iconResource() == 0 ? null : BitmapFactory.decodeResource(view.getResources(), marker.iconResource());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y, 12, dot);
            }
        }
    }

    /** A tap: the nearest marker within reach goes to the listener; unhandled, the camera centres on it. */
    void click(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        double best = TOUCH_SLOP;
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null && (markerClickListener == null || !markerClickListener.onMarkerClick(hit))) {
            moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
