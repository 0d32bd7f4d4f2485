package app.driver.map;

import android.view.View;

import app.ride.RideMapFragment;
import d.g.a.a.m.j0;
import d.g.a.a.m.k;
import d.g.a.a.m.m;

/**
 * Moves the current ride to STARTED_RIDE.
 */
public class StartRideClickListener implements View.OnClickListener {

    public final ActiveRideFragment fragment;

    public StartRideClickListener(ActiveRideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DriverMapPresenter presenter = (DriverMapPresenter) ActiveRideFragment.getPresenterForStart(fragment);
        // Does nothing when there is no current ride.
        if (((DriverMapPresenter.State) presenter.state).currentRide != null) {
            ((RideMapFragment) presenter.view).showLoading();
            // Only the status field of the order document is written.
            k<Void> task = presenter.db.a("wser-orders")
                    .a(((DriverMapPresenter.State) presenter.state).currentRide.id)
                    .a("status", "STARTED_RIDE");
            task.a(new StartRideSuccessListener(presenter));
            StartRideFailureListener failureListener = new StartRideFailureListener(presenter);
            ((j0) task).a(m.a, failureListener);
        }
    }
}
