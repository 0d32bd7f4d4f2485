/*
 * Success callback of the accept-ride update, and the only one of these listeners that changes
 * presenter state. It hides the progress indicator and stops the orders listener if one is set. It
 * then drops the selected order from the orders and from the map, builds the trip from it and lets
 * the presenter redraw.
 */
package app.driver.map;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ride.RideMapFragment;

/**
 * Runs after the status update succeeds; selectedOrder must be non-null at this point.
 */
public class AcceptRideSuccessListener implements OnSuccessListener<Void> {
    public final DriverMapPresenter presenter;

    public AcceptRideSuccessListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        // The orders listener is stopped so further snapshots cannot bring this order back onto
        // the map.
        if(this.presenter.listenerRegistration!=null) {
            this.presenter.listenerRegistration.remove();
        }
        DriverMapPresenter.MapState mapState = this.presenter.state;
        // The selected order is removed from state and map before it becomes the trip.
        mapState.orders.remove(mapState.selectedOrder.id);
        this.presenter.state.selectedOrder.marker.remove();
        // createTrip receives the order still held in selectedOrder, even though it has just left
        // the orders map.
        mapState.createTrip(mapState.selectedOrder);
        // updateState runs last, so the redraw already sees the new trip and the order gone from
        // the orders.
        this.presenter.updateState();
        Log.d("DriverMapPresenter", "DocumentSnapshot successfully updated!");
    }
}
