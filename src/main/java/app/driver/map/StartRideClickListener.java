/*
 * Handles the start-ride button. If the presenter holds a trip, it shows loading and sets that
 * trip's order document status to STARTED_RIDE in Firestore. StartRideSuccessListener gets the
 * result on success, and StartRideFailureListener gets it on the main thread on failure.
 */
package app.driver.map;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ride.RideMapFragment;

public class StartRideClickListener implements View.OnClickListener {

    public final ActiveRideFragment fragment;

    public StartRideClickListener(ActiveRideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DriverMapPresenter presenter = (DriverMapPresenter) ActiveRideFragment.getPresenterForStart(fragment);
        // With no trip nothing is written and no loading is shown.
        if (presenter.state.trip != null) {
            ((RideMapFragment) presenter.view).showLoading();
            Task<Void> task = presenter.firestore.collection("wser-orders")
                    .document(presenter.state.trip.id)
                    .update("status", "STARTED_RIDE");
            task.addOnSuccessListener(new StartRideSuccessListener(presenter));
            StartRideFailureListener failureListener = new StartRideFailureListener(presenter);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        }
    }
}
