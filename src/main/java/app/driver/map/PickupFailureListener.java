package app.driver.map;

import android.util.Log;

import app.ride.RideMapFragment;

/**
 * Shown when a pickup update fails: hides the progress indicator and logs the error.
 */
public class PickupFailureListener implements d.g.a.a.m.f_2 {
    public final DriverMapPresenter presenter;

    public PickupFailureListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void a(Exception e) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        Log.w("DriverMapPresenter", "Error updating document", e);
    }
}
