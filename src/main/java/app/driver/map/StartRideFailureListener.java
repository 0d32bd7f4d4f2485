/*
 * Failure callback of the pickup update. It hides the progress indicator on the presenter's view,
 * cast to RideMapFragment, and logs the exception with the DriverMapPresenter tag; presenter state
 * is not touched.
 */
package app.driver.map;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.ride.RideMapFragment;

/**
 * Shown when a pickup update fails: hides the progress indicator and logs the error.
 */
public class StartRideFailureListener implements OnFailureListener {
    public final DriverMapPresenter presenter;

    public StartRideFailureListener(DriverMapPresenter driverMapPresenter) {
        this.presenter = driverMapPresenter;
    }

    @Override
    public void onFailure(Exception e) {
        ((RideMapFragment) this.presenter.view).hideProgress();
        Log.w("DriverMapPresenter", "Error updating document", e);
    }
}
