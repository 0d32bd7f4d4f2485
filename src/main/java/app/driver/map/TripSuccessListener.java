package app.driver.map;

import android.util.Log;

import app.ride.RideMapFragment;

/**
 * Runs after a trip update succeeds: hides the progress indicator and logs the result.
 */
public class TripSuccessListener implements d.g.a.a.m.g_2<Void> {
    public final DriverMapPresenter presenter;

    public TripSuccessListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void a(Void aVoid) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        Log.d("DriverMapPresenter", "DocumentSnapshot successfully updated!");
    }
}
