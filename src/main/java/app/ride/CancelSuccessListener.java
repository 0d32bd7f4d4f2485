package app.ride;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after a cancellation is written: hides the progress indicator and clears the order.
 */
public class CancelSuccessListener implements OnSuccessListener<Void> {
    public final BasePresenter presenter;

    public CancelSuccessListener(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ((RideMapFragment) presenter.view).hideProgress();
        // The cancelled order is over: the screen goes back to no order and no trip.
        presenter.state.setOrder(null);
        presenter.state.setTrip(null);
        presenter.updateState();
        Log.d("BasePresenter", "Ride cancelled");
    }
}
