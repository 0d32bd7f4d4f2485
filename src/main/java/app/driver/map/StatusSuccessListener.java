package app.driver.map;

import android.util.Log;

import app.ride.RideMapFragment;

/**
 * Runs after the status update succeeds; selectedDriver must be non-null at this point.
 */
public class StatusSuccessListener implements d.g.a.a.m.g_2<Void> {
    public final DriverMapPresenter presenter;

    public StatusSuccessListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void a(Void aVoid) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        // The orders listener is stopped so further snapshots cannot bring this order back onto
        // the map.
        if(this.presenter.listenerRegistration!=null) {
            this.presenter.listenerRegistration.a();
        }
        DriverMapPresenter.MapState mapState = (DriverMapPresenter.MapState) this.presenter.state;
        // The selected order is removed from state and map before it becomes the trip.
        mapState.drivers.remove(mapState.selectedDriver.id);
        ((DriverMapPresenter.MapState) this.presenter.state).selectedDriver.marker.e();
        DriverMapPresenter.MapState currentState = (DriverMapPresenter.MapState) this.presenter.state;
        currentState.createTrip(currentState.selectedDriver);
        this.presenter.refreshView();
        Log.d("DriverMapPresenter", "DocumentSnapshot successfully updated!");
    }
}
