/*
 * Builds a tracking client for the map screen from the publishable key string resource and
 * registers itself as that client's listener. Every start, stop or error callback then goes
 * unchanged to the screen's LocationHelperListener.
 */
package app.trip;

import android.content.Context;

import com.sollefen.wser.R;

import tracking.core.SdkError;
import tracking.core.TrackingClient;
import tracking.core.TrackingErrorDispatcher;

/**
 * The map screen's tracking client; passes tracking start, stop and errors on to the screen.
 */
public class LocationHelper implements TrackingErrorDispatcher.TrackingErrorListener {
    public final Context context;
    public final TrackingClient tracker;
    public final LocationHelperListener listener;

    public LocationHelper(Context context, LocationHelperListener listener) {
        this.context = context;
        // The listener is assigned before the client is built and this object registered, so a
        // forwarded callback never finds it null.
        this.listener = listener;
        // The publishable key comes from the app's string resources, so the client exists and is
        // configured as soon as this object does.
        this.tracker = new TrackingClient(context.getString(R.string.publishable_key), context);
        tracker.addTrackingListener(this);
    }

    @Override
    public void onTrackingStart() {
        listener.onTrackingStart();
    }

    @Override
    public void onTrackingStop() {
        listener.onTrackingStop();
    }

    @Override
    public void onTrackingError(SdkError error) {
        listener.onTrackingError(error);
    }

    /**
     * Adds nothing to the tracking listener, so the screen implements the same three callbacks
     * this class forwards.
     */
    public interface LocationHelperListener extends TrackingErrorDispatcher.TrackingErrorListener {
    }
}
