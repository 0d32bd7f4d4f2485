/*
 * Map info-window adapter that keeps an inflater built from the given context and a device map
 * data source, plus a holder type that caches a layout's title and text views.
 */
package app.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranetec.sdk.views.DeviceMapAdapter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.sollefen.wser.R;

public class InfoViewFactory implements GoogleMap.InfoWindowAdapter {
    public final LayoutInflater inflater;

    public final DeviceMapAdapter dataSource;

    public InfoViewFactory(Context context, DeviceMapAdapter dataSource) {
        this.inflater = LayoutInflater.from(context);
        this.dataSource = dataSource;
    }

    /**
     * Null here makes the map call getInfoContents; null there as well leaves the map's default
     * info window in use.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Looks up the title and text views under one root, once.
     */
    public static class InfoViewHolder {
        public View root;

        public TextView title;

        public TextView text;

        public InfoViewHolder(View root) {
            this.root = root;

            title = root.findViewById(R.id.title);
            text = root.findViewById(R.id.text);
        }
    }
}
