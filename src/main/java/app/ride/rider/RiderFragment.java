/*
 * The rider's ride map fragment. It creates a RiderPresenter and wires the state card's action to
 * bookRide. The presenter's onStart calls showState to switch the card between booking and
 * waiting. The cancel confirmation goes through RideCancelListener, and onCancelFinished marks the
 * order cancelled locally so the next redraw shows the booking card.
 */
package app.ride.rider;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollefen.wser.R;

import app.model.DriverInfo;
import app.ride.RideCancelListener;
import app.ride.RideMapFragment;

/**
 * The rider's map screen.
 */
public class RiderFragment extends RideMapFragment<RiderPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreateView runs.
        presenter = new RiderPresenter(getActivity(), this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action is set once when the view is created and starts the booking flow.
        stateSnackbar.setAction(R.id.ht_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bookRide();
            }
        });
    }

    /**
     * The state card: the booking action, or, for an order that no driver has taken yet, that it
     * is waiting, with its cancel.
     */
    public void showState(final DriverInfo waitingOrder) {
        TextView header = stateSnackbar.contentView.findViewById(R.id.header);
        // The header is blank when there is no order to wait for.
        header.setText(waitingOrder == null ? "" : getString(R.string.waiting_for_driver));
        // The booking action is hidden while an order waits, so a second order cannot be booked.
        stateSnackbar.contentView.findViewById(R.id.ht_action).setVisibility(waitingOrder == null ? View.VISIBLE : View.GONE);
        // With no waiting order, the cancel action is set to null. Otherwise it asks for
        // confirmation before cancelling that order's id.
        stateSnackbar.setAction(R.id.cancel, waitingOrder == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.cancel_ride)
                        .setPositiveButton(android.R.string.yes, new RideCancelListener(RiderFragment.this, waitingOrder.id))
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
        presenter.showSnackbar(stateSnackbar);
    }

    /** Yes on the ride card's cancel: the order's CANCELLED write follows, and the card closes. */
    @Override
    public void onCancelFinished() {
        // Once the status is CANCELLED, onStart finds the order not open. It dismisses the ride
        // card and calls showState(null), which brings back the booking action.
        presenter.state.order.status = "CANCELLED";
        presenter.updateState();
    }
}
