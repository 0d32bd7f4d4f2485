package app.driver.map;

import android.util.Log;

import app.ride.RideMapFragment;

/**
 * Shown when a trip update fails: hides the progress indicator and logs the error.
 */
public class TripFailureListener implements d.g.a.a.m.f_2 {
    public final DriverMapPresenter presenter;

    public TripFailureListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void a(Exception e) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        Log.w("DriverMapPresenter", "Error updating document", e);
    }
}
