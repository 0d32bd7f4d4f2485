package app.ride.rider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ride.RideMapFragment;

/**
 * The rider's map screen.
 */
public class RiderFragment extends RideMapFragment<RiderPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new RiderPresenter(getActivity(), this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
