/*
 * Rx consumer that reopens a marker's info window only when it receives a non-empty string; the
 * binders emit an empty string when nothing changed.
 */
package app.notification;

import android.text.TextUtils;

import com.google.android.gms.maps.model.Marker;

import io.reactivex.functions.Consumer;

public class NonEmptyTextConsumer implements Consumer {
    public final Marker marker;

    public NonEmptyTextConsumer(InfoViewFactory factory, Marker marker) {
        this.marker = marker;
    }

    @Override
    public void accept(Object text) {
        if (!TextUtils.isEmpty((String) text)) {
            marker.showInfoWindow();
        }
    }
}
