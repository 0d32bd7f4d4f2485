/*
 * Failure callback for cancelRide's Firestore update. It hides the view's progress indicator and
 * logs the exception.
 */
package app.ride;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shown when a cancellation fails: hides the progress indicator and logs the error.
 */
public class CancelFailureListener implements OnFailureListener {
    /**
     * The presenter's view must be a RideMapFragment, or the cast fails.
     */
    public final BasePresenter presenter;

    public CancelFailureListener(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e) {
        ((RideMapFragment) presenter.view).hideProgress();
        Log.w("BasePresenter", "Error cancelling the ride", e);
    }
}
