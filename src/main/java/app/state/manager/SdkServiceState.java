/*
 * Shared state for the SDK service. Most values live in a PreferencesStore under string keys,
 * while the tracking mode and last location are kept in volatile fields. Setters write the store
 * and then call notifyListeners with the key, which runs every registered StateListener at once on
 * the caller's thread. Tracking mode follows detected activity: a change of activity switches to
 * CRITICAL and posts a timeout on the Handler, after which the mode resolves from the last
 * activity.
 */
package app.state.manager;

import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import app.logging.Logger;
import d.h.b.storage.PreferencesStore;

public class SdkServiceState {

    /**
     * Bound to the Looper of the thread that builds this object, so construction needs a thread
     * with a Looper. activityTimeoutTask runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Stored as 1 or 0 rather than as a boolean, so getBooleanFlag can tell "never set" apart from
     * false.
     */
    public void setBatteryCharging(boolean batteryCharging) {
        store.putInt("is_battery_charging", batteryCharging ? 1 : 0);
        notifyListeners("is_battery_charging");
    }

    public void setLowBattery(boolean lowBattery) {
        store.putInt("is_low_battery", lowBattery ? 1 : 0);
        notifyListeners("is_low_battery");
    }

    public interface StateListener {
        void onStateChanged(SdkServiceState sdkState, String key);
    }

    public final PreferencesStore store;
    /**
     * Changes to this field are announced under the key "tracking_mod"; the value DEFAULT is never
     * assigned through setTrackingMode directly.
     */
    public volatile MotionSettings trackingMode = MotionSettings.DEFAULT;
    public volatile Location lastLocation = null;

    public Runnable activityTimeoutTask;

    public SdkServiceState(PreferencesStore store) {
        this.store = store;
        // Runs CRITICAL.durationMillis after a switch to CRITICAL. If the mode is still CRITICAL,
        // it replaces it with the mode derived from the last activity. If the mode has since
        // changed, it does nothing.
        this.activityTimeoutTask = new Runnable() {

            @Override
            public void run() {
                if (trackingMode == MotionSettings.CRITICAL) {
                    setTrackingMode(MotionSettings.fromActivity(getLastActivity()));
                }
            }
        };
    }

    /**
     * Copy-on-write, so listeners can add or remove themselves, even from other threads, while a
     * notification loop is running.
     */
    public CopyOnWriteArraySet<StateListener> listeners = new CopyOnWriteArraySet<>();

    public String getLastActivity() {
        return store.store.getString("last_activity", "");
    }

    public String getAuthToken() {
        return store.store.getString("auth_token", null);
    }

    public String getDeviceId() {
        return store.store.getString("device_id", null);
    }

    /**
     * Stored as a decimal string; with nothing stored, the default "-1" parses to -1.
     */
    public long getLastEventSentAt() {
        return Long.valueOf(
                store.store.getString(
                        "last_event_sent_at",
                        DefaultValues.UNSET_TIME.toString()
                )
        );
    }

    public String getPublishableKey() {
        return store.store.getString("publishable_key", null);
    }

    /**
     * Tri-state read: -1 (absent) gives null, 1 gives true, any other stored int gives false.
     * Example: 0 gives false.
     */
    public final Boolean getBooleanFlag(String key) {
        final int value = store.store.getInt(key, -1);
        if (value == -1) {
            return null;
        } else {
            return value == 1;
        }
    }

    public void setLastCheckedTime(long time) {
        store.putString("last_checked_time", Long.valueOf(time)
                .toString());
        notifyListeners("last_checked_time");
    }

    /**
     * A request for DEFAULT is not stored as such; it is resolved from the last activity through
     * updateTrackingMode. Example: from START, if the activity maps to some other mode, the result
     * is CRITICAL plus a pending timeout, not that mode directly.
     */
    public void setTrackingMode(MotionSettings trackingMode) {
        if (trackingMode == MotionSettings.DEFAULT) {
            updateTrackingMode(getLastActivity());
        } else {
            this.trackingMode = trackingMode;
            notifyListeners("tracking_mod");
        }
    }

    public void setActivityEnabled(boolean enabled) {
        store.putBoolean("activity_enabled", enabled);
        notifyListeners("activity_enabled");
    }

    /**
     * This setter and the next two write the store without notifying listeners, so no
     * StateListener reacts to these keys.
     */
    public void setPushToken(String pushToken) {
        store.putString("push_token", pushToken);
    }

    public void setAuthToken(String authToken) {
        store.putString("auth_token", authToken);
    }

    public void setSdkInitialized(boolean sdkInitialized) {
        store.putBoolean("is_sdk_initialized", sdkInitialized);
    }

    /**
     * Listeners run one after another on the calling thread; a slow or throwing listener delays or
     * breaks the rest.
     */
    public final void notifyListeners(String key) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(this, key);
        }
    }

    public void setLocationEnabled(boolean isEnabled) {
        store.putBoolean("is_location_enabled", isEnabled);
        // Listeners see "is_location_enabled" first, and when enabled they see "tracking_mod"
        // right after.
        notifyListeners("is_location_enabled");
        // Switch tracking mode to START once location is enabled
        if (isEnabled) {
            setTrackingMode(MotionSettings.START);
        }
    }

    public void markEventSent() {
        store.putString(
                "last_event_sent_at",
                Long.valueOf(System.currentTimeMillis())
                        .toString()
        );
        notifyListeners("last_event_sent_at");
    }

    // Returns true if given activity was different from last activity, false otherwise
    public boolean setLastActivity(String activity) {
        // Empty or null activities and repeats of the stored one are ignored, and nothing is
        // notified for them.
        if (!TextUtils.isEmpty(activity) && !getLastActivity().equals(activity)) {
            Logger.debug("SdkServiceState", "change activity: " + activity);
            store.putString("last_activity", activity);
            notifyListeners("last_activity");

            // While the mode is START, activity changes are stored but do not move the mode.
            if (trackingMode != MotionSettings.START) {
                updateTrackingMode(activity);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: in some mode M, an activity mapping to N switches to CRITICAL and schedules the
     * timeout. If another activity maps to P while still CRITICAL, the timeout is cancelled and
     * the mode goes straight to P. An activity that maps to the current mode changes nothing and
     * leaves any pending timeout in place.
     */
    public final void updateTrackingMode(final String activity) {
        final MotionSettings mode = MotionSettings.fromActivity(activity);
        if (mode != trackingMode) {
            // Cancelling first keeps at most one timeout pending.
            handler.removeCallbacks(activityTimeoutTask);

            if (trackingMode == MotionSettings.CRITICAL) {
                // Assigned here: setTrackingMode(DEFAULT) would resolve to this method again.
                this.trackingMode = mode;
                notifyListeners("tracking_mod");
            } else {
                // CRITICAL is not DEFAULT, so this assigns and notifies without coming back into
                // this method.
                setTrackingMode(MotionSettings.CRITICAL);
                handler.postDelayed(
                        activityTimeoutTask,
                        MotionSettings.CRITICAL.durationMillis
                );
            }

        }
    }

    public boolean isActivityEnabled() {
        // Reads true when never set; several flags below also default to enabled, while offline
        // and tracking-on default to false.
        return store.store.getBoolean("activity_enabled", true);
    }

    public Boolean isBatteryCharging() {
        return getBooleanFlag("is_battery_charging");
    }

    public boolean isFakeLocationProhibited() {
        return store.store.getBoolean("fake_location_prohibited", true);
    }

    public boolean isLocationEnabled() {
        return store.store.getBoolean("is_location_enabled", true);
    }

    public boolean isLocationProviderEnabled() {
        return store.store.getBoolean("location_provider_enabled", true);
    }

    public Boolean isLowBattery() {
        return getBooleanFlag("is_low_battery");
    }

    public boolean isOffline() {
        return store.store.getBoolean("is_offline", false);
    }

    public boolean isTrackingOn() {
        return store.store.getBoolean("is_tracking_on", false);
    }
}
