/*
 * Success callback of the trip update. It hides the progress indicator on the presenter's view,
 * which must be a RideMapFragment, and logs the result. Unlike the accept listener, it leaves
 * presenter state and the orders listener as they are.
 */
package app.driver.map;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ride.RideMapFragment;

/**
 * Runs after a trip update succeeds: hides the progress indicator and logs the result.
 */
public class CompleteRideSuccessListener implements OnSuccessListener<Void> {
    public final DriverMapPresenter presenter;

    public CompleteRideSuccessListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        Log.d("DriverMapPresenter", "DocumentSnapshot successfully updated!");
    }
}
