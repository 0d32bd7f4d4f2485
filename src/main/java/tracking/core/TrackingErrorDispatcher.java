/*
 * Fans tracking start, stop and error events out to in-process listeners and, for errors, to this
 * app's broadcast receivers. Events arrive from the default EventBus, to which the constructor
 * subscribes, and the dispatch methods forward them. Errors raised while no listener is registered
 * are held in pendingErrors and handed to the next listener that is added, and a start event
 * discards them. One instance per process is kept through getInstance.
 */
package tracking.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.tracking.events.TrackingErrorEvent;
import app.tracking.events.TrackingStartEvent;
import app.tracking.events.TrackingStopEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TrackingErrorDispatcher {

    public final Context context;
    /**
     * Copy-on-write, so dispatch loops iterate a snapshot and listeners may be added or removed
     * during a callback. Adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<TrackingErrorListener> listeners = new CopyOnWriteArraySet<TrackingErrorListener>();
    /**
     * SdkError does not override equals, so entries compare by identity and two errors with equal
     * code and message are both kept. Guarded by its own monitor.
     */
    public final Set<SdkError> pendingErrors = new HashSet<SdkError>();

    public TrackingErrorDispatcher(Context context) {
        this.context = context;
        // subscribe to tracking events
        EventBus.getDefault().register(this);

        // collect this app's receivers of tracking error broadcasts
        for (ResolveInfo resolveInfo : context.getPackageManager()
                .queryBroadcastReceivers(new Intent("com.dranetec.sdk.TRACKING_ERROR"), 0)) {
            // Only receivers in this app's own package are kept, so error broadcasts never go to
            // other apps.
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (context.getPackageName().equals(packageName)) {
                this.receiverComponents.add(new ComponentName(packageName, resolveInfo.activityInfo.name));
            }
        }
    }

    /**
     * Declared after the constructor, but field initializers run before the constructor body, so
     * the list exists when the loop above adds to it.
     */
    public final List<ComponentName> receiverComponents = new ArrayList<ComponentName>();

    public interface TrackingErrorListener {
        void onTrackingStart();

        void onTrackingStop();

        void onTrackingError(SdkError error);
    }

    public void dispatchStart() {
        synchronized (pendingErrors) {
            // A new tracking start makes earlier queued errors stale, so they are dropped before
            // listeners hear of the start.
            pendingErrors.clear();
        }
        for (TrackingErrorListener listener : listeners) {
            listener.onTrackingStart();
        }
    }

    public void dispatchError(SdkError sdkError) {
        synchronized (pendingErrors) {
            // Queued only when nobody is listening. With at least one listener, the error is
            // delivered directly and not kept.
            if (listeners.isEmpty()) {
                pendingErrors.add(sdkError);
            }
        }
        for (ComponentName receiver : this.receiverComponents) {
            // Explicit intent per receiver component, carrying the error's code and message as
            // extras.
            Intent intent = new Intent("com.dranetec.sdk.TRACKING_ERROR");
            intent.setComponent(receiver);
            intent.putExtra("code", sdkError.code);
            intent.putExtra("message", sdkError.message);
            context.sendBroadcast(intent);
        }
        for (TrackingErrorListener listener : listeners) {
            listener.onTrackingError(sdkError);
        }
    }

    /**
     * One dispatcher a process, so every TrackingClient shares its listeners and each error is
     * dispatched once.
     */
    public static TrackingErrorDispatcher instance;

    public static synchronized TrackingErrorDispatcher getInstance(Context context) {
        if (instance == null) {
            // The first context passed is kept, and later calls ignore theirs.
            instance = new TrackingErrorDispatcher(context);
        }
        return instance;
    }

    /**
     * A new listener first gets the errors queued while no listener was registered.
     */
    public void addListener(TrackingErrorListener trackingErrorListener) {
        listeners.add(trackingErrorListener);
        // The listener joins the set before the queue is drained, and the queue is cleared
        // afterwards, so each queued error reaches only the first listener added.
        synchronized (pendingErrors) {
            for (SdkError error : pendingErrors) {
                trackingErrorListener.onTrackingError(error);
            }
            pendingErrors.clear();
        }
    }

    public void removeListener(TrackingErrorListener trackingErrorListener) {
        if (trackingErrorListener != null) {
            listeners.remove(trackingErrorListener);
        }
    }

    public void dispatchStop() {
        for (TrackingErrorListener listener : listeners) {
            listener.onTrackingStop();
        }
    }

    @Subscribe
    public void onError(TrackingErrorEvent trackingErrorEvent) {
        // Clears the event if it was posted as sticky, so subscribers registered later do not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(trackingErrorEvent);
        this.dispatchError(trackingErrorEvent.error);
    }

    @Subscribe
    public void onStart(TrackingStartEvent trackingStartEvent) {
        this.dispatchStart();
    }

    @Subscribe
    public void onStop(TrackingStopEvent trackingStopEvent) {
        this.dispatchStop();
    }

}
