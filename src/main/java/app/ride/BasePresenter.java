/*
 * Base presenter for the ride map screens. onStart keeps one Firestore snapshot listener on the
 * document of state.order, and moves it when the order id changes. Each snapshot is turned into a
 * DriverInfo and stored in the state. updateState then reruns onStart, which subclasses extend to
 * redraw. Device callbacks from ResultListener update lastLocation, which the camera follows while
 * following is on. cancelRide writes the CANCELLED status, and its listeners hide the progress
 * indicator.
 */
package app.ride;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dranetec.sdk.views.DeviceChannel;
import com.dranetec.sdk.views.DeviceViewManager;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.sollefen.wser.R;

import app.graphql.client.api.ApiClient;
import app.model.DriverInfo;
import app.model.User;
import app.trip.callbacks.ResultListener;
import app.widget.DriverInfoSnackbar;

/**
 * The map screen's presenter: the user, their order and trip, the map, the orders store and the
 * device's live updates.
 */
public class BasePresenter<V extends BasePresenter.PresenterView, S extends BasePresenter.BasePresenterState>
        implements GoogleMap.OnMarkerClickListener, ResultListener {
    public final Context context;
    public final V view;
    public final S state;
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public GoogleMap map;
    /**
     * Non-null only while a snapshot listener is attached. unfollowOrder removes it and sets it
     * back to null.
     */
    public ListenerRegistration orderRegistration;
    /**
     * The id of the order the listener watches. onStart compares it with state.order so that
     * repeated calls do not register again.
     */
    public String followedOrderId;
    public final DeviceViewManager deviceManager = new DeviceViewManager();
    public final DeviceChannel deviceChannel;
    /** Whether the camera follows the device. */
    public boolean following;
    /**
     * Null until the first onLocation call. Until then follow does nothing.
     */
    public LatLng lastLocation;

    public BasePresenter(Context context, V view, S state) {
        this.context = context;
        this.view = view;
        this.state = state;
        // One channel per presenter, built with an ApiClient and the publishable key from
        // resources.
        this.deviceChannel = new DeviceChannel(new ApiClient(context), context.getString(R.string.publishable_key));
    }

    /** Follows the current order's document, whichever order that is now. */
    public void onStart() {
        String orderId = state.order == null ? null : state.order.id;
        // The listener is moved only when the id differs. For example, a followed "a" with an
        // order now "b" unfollows "a" and follows "b". A null order with something followed just
        // unfollows. The same id leaves the registration alone.
        if (orderId == null ? followedOrderId != null : !orderId.equals(followedOrderId)) {
            // Unfollowing first keeps at most one registration alive.
            unfollowOrder();
            if (orderId != null) {
                followOrder();
            }
        }
    }

    public void onStop() {
        // Because the followed id is cleared here, the next onStart follows the current order
        // again.
        unfollowOrder();
    }

    private void unfollowOrder() {
        if (orderRegistration != null) {
            orderRegistration.remove();
            orderRegistration = null;
        }
        // Cleared even when no registration existed, so onStart sees nothing followed.
        followedOrderId = null;
    }

    /** Follows the order's document: its changes become the order and trip shown. */
    public void followOrder() {
        // Requires state.order to be non-null. The id is recorded before the listener is added, so
        // a snapshot can be matched against it.
        followedOrderId = state.order.id;
        orderRegistration = firestore.collection("wser-orders").document(state.order.id)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        // Errors and missing documents are ignored. So are snapshots of an order
                        // that is no longer state.order, since a listener can still fire after the
                        // order changed.
                        if (e != null || !snapshot.exists() || state.order == null || !snapshot.getId().equals(state.order.id)) {
                            return;
                        }
                        // The document's data is mapped onto a new DriverInfo. The id is not part
                        // of that data, so it is set from the snapshot.
                        DriverInfo order = new ObjectMapper().convertValue(snapshot.getData(), DriverInfo.class);
                        order.id = snapshot.getId();
                        // Keeps the map marker of the order object being replaced.
                        order.marker = state.order.marker;
                        // The trip mirrors the order only once a trip has been set.
                        if (state.trip != null) {
                            state.setTrip(order);
                        }
                        state.setOrder(order);
                        // The order id is unchanged, so onStart keeps the listener and only
                        // redraws.
                        updateState();
                    }
                });
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Marker taps reach onMarkerClick. Returning false there lets Google Maps run its default
        // handling.
        map.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onViewLaidOut() {
    }

    public void setFollowing(boolean following) {
        this.following = following;
        follow();
    }

    private void follow() {
        // The camera moves only when following is on, the map is ready and a location is known.
        // Turning following on recenters at once.
        if (following && map != null && lastLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(lastLocation));
        }
    }

    public void showSnackbar(DriverInfoSnackbar snackbar) {
        snackbar.show();
    }

    public void dismiss(DriverInfoSnackbar snackbar) {
        snackbar.dismiss();
    }

    /** Shows the state anew after it changed. */
    public void updateState() {
        // Rerunning onStart both moves the listener to a changed order and redraws.
        onStart();
    }

    public void cancelRide(String rideId) {
        ((RideMapFragment) view).showLoading();
        // Only the status field is updated. The snapshot listener then delivers the changed
        // document.
        Task<Void> task = firestore.collection("wser-orders").document(rideId).update("status", "CANCELLED");
        task.addOnSuccessListener(new CancelSuccessListener(this));
        // The failure listener is set to run on the main thread, because it touches the view.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new CancelFailureListener(this));
    }

    @Override
    public void onLocation(Location location) {
        // The location is stored before the refresh, and follow then recenters on it.
        lastLocation = new LatLng(location.latitude, location.longitude);
        deviceManager.mapAdapter.refresh();
        follow();
    }

    /** The trip shown, once completed, ends the ride on screen. */
    @Override
    public void onTrip(Trip trip) {
        // Only the trip that the device manager shows, with status exactly "completed", opens the
        // trip-end card.
        if (trip.getTripId().equals(deviceManager.tripId) && "completed".equals(trip.getStatus())) {
            ((RideMapFragment) view).showTripEndInfo(trip, state.user);
        }
    }

    @Override
    public void onStatusUpdate(StatusUpdate deviceStatus) {
        Log.d("BasePresenter", "Device status: " + deviceStatus);
    }

    @Override
    public void onCode(int code) {
        Log.d("BasePresenter", "Battery code: " + code);
    }

    @Override
    public void onFailure(Exception exception, String requestTag) {
        Log.w("BasePresenter", "Device updates failed for " + requestTag, exception);
    }

    @Override
    public void onMessage(String message) {
        Log.d("BasePresenter", message);
    }

    public interface PresenterView {
    }

    /**
     * The signed-in user (saved by the registration), their order and the order being ridden.
     */
    public static class BasePresenterState {
        public User user;
        public DriverInfo order;
        public DriverInfo trip;

        public BasePresenterState(Context context) {
            // The user is read as JSON from the shared preferences named after the package. If
            // nothing is saved, user stays null.
            String json = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("user", null);
            try {
                user = json == null ? null : new ObjectMapper().readValue(json, User.class);
            } catch (Exception e) {
                // If the JSON cannot be read, the error is logged and user stays null.
                Log.w("BasePresenter", "Unreadable user", e);
            }
        }

        public void setOrder(DriverInfo order) {
            this.order = order;
        }

        public void setTrip(DriverInfo trip) {
            this.trip = trip;
        }
    }
}
