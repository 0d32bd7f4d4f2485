/*
 * Dialog button handler that asks the fragment's presenter to cancel the ride whose id was given
 * at construction; which button was pressed is ignored.
 */
package app.ride;

import android.content.DialogInterface;

public class RideCancelListener implements DialogInterface.OnClickListener {
    public final RideMapFragment fragment;

    public final String rideId;

    public RideCancelListener(RideMapFragment fragment, String rideId) {
        this.fragment = fragment;
        this.rideId = rideId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.cancelRide(rideId);
    }
}
