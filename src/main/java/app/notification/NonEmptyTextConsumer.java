package app.notification;

import android.text.TextUtils;

import com.google.android.gms.maps.model.Marker;

import io.reactivex.functions.Consumer;

public class NonEmptyTextConsumer implements Consumer {
    public final Marker presenter;

    public NonEmptyTextConsumer(InfoViewFactory factory, Marker presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object text) {
        if (!TextUtils.isEmpty((String) text)) {
            presenter.showInfoWindow();
        }
    }
}
