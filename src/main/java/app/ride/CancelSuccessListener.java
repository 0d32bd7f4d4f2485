/*
 * Success callback for cancelRide's Firestore update. It hides the view's progress indicator and
 * logs that the ride was cancelled.
 */
package app.ride;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after a cancellation is written: hides the progress indicator and logs the result.
 */
public class CancelSuccessListener implements OnSuccessListener<Void> {
    /**
     * The presenter's view must be a RideMapFragment, or the cast fails.
     */
    public final BasePresenter presenter;

    public CancelSuccessListener(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ((RideMapFragment) presenter.view).hideProgress();
        Log.d("BasePresenter", "Ride cancelled");
    }
}
