package app.ride.rider;

import android.content.Context;

import app.ride.BasePresenter;

/**
 * Presenter for the rider's map: the state card.
 */
public class RiderPresenter extends BasePresenter<RiderFragment, BasePresenter.BasePresenterState> {

    public RiderPresenter(Context context, RiderFragment view) {
        super(context, view, new BasePresenterState(context));
    }

    @Override
    public void onStart() {
        super.onStart();
        showSnackbar(view.stateSnackbar);
    }
}
