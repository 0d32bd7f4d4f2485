/*
 * Handles the complete-ride button. If the presenter holds a trip, it shows loading and sets that
 * trip's order document status to COMPLETED in Firestore. CompleteRideSuccessListener gets the
 * result on success, and CompleteRideFailureListener gets it on the main thread on failure.
 */
package app.driver.map;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ride.RideMapFragment;

public class CompleteRideClickListener implements View.OnClickListener {

    public final ActiveRideFragment fragment;

    public CompleteRideClickListener(ActiveRideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DriverMapPresenter presenter = (DriverMapPresenter) ActiveRideFragment.getPresenterForComplete(fragment);
        // With no trip the click is ignored and no loading is shown.
        if (presenter.state.trip != null) {
            ((RideMapFragment) presenter.view).showLoading();
            Task<Void> task = presenter.firestore.collection("wser-orders")
                    .document(presenter.state.trip.id)
                    .update("status", "COMPLETED");
            task.addOnSuccessListener(new CompleteRideSuccessListener(presenter));
            CompleteRideFailureListener failureListener = new CompleteRideFailureListener(presenter);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        }
    }
}
