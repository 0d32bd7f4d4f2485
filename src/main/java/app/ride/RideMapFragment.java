/*
 * Base map screen for a ride, generic over its presenter type. It wraps the Google map view inside
 * its own layout, builds the notification list and three indefinite snackbars, and forwards
 * lifecycle, map-ready, activity-result and first-layout events to the presenter. The ride and
 * trip-end cards are filled in on demand and shown or dismissed through the presenter. The cancel
 * dialog marks the current order CANCELLED in Firestore.
 */
package app.ride;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dranetec.sdk.views.dao.Trip;
import com.google.firebase.firestore.ListenerRegistration;
import com.sollefen.wser.R;

import app.notification.NotificationAdapter;
import app.model.User;
import app.widget.DriverInfoSnackbar;

import java.util.concurrent.TimeUnit;

public abstract class RideMapFragment<P extends BasePresenter> extends SupportMapFragment implements OnMapReadyCallback, BasePresenter.PresenterView {

    /**
     * These three snackbars are built once per view in onViewCreated with indefinite length; this
     * class shows or dismisses them through the presenter.
     */
    public DriverInfoSnackbar stateSnackbar;

    public DriverInfoSnackbar orderInfoSnackbar;

    public DriverInfoSnackbar tripEndSnackbar;

    /**
     * Nothing in this class assigns this field, so a subclass or caller must set it before the
     * lifecycle callbacks that use it run.
     */
    public P presenter;

    public GoogleMap map;

    public FloatingActionButton locationButton;

    /**
     * Touch target that turns camera following off on the first touch after the location button is
     * pressed.
     */
    public View blockingView;

    /**
     * A fresh adapter replaces this one each time the view is created.
     */
    public NotificationAdapter notificationAdapter;

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so no layout params come from the container.
        View baseView = inflater.inflate(R.layout.fragment_map, null);

        // The SupportMapFragment's own map view is created here and then placed into map_frame,
        // filling it, so the fragment's visible root is the custom layout.
        View mapView = super.onCreateView(inflater, container, savedInstanceState);

        FrameLayout mapFrame = baseView.findViewById(R.id.map_frame);

        mapFrame.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        return baseView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Context context=getActivity();
         LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                 LinearLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        notificationAdapter = new NotificationAdapter();
        recyclerView.setAdapter(notificationAdapter);
        blockingView = view.findViewById(R.id.blocking_view);
        progressBar = view.findViewById(R.id.progress);

        stateSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_state, Snackbar.LENGTH_INDEFINITE);

        orderInfoSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_order_info, Snackbar.LENGTH_INDEFINITE);

        tripEndSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_trip_end_info, Snackbar.LENGTH_INDEFINITE);

        locationButton = view.findViewById(R.id.locationButton);

        locationButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Pressing the button turns following on and arms a one-shot touch listener on the
                // blocking view.
                presenter.setFollowing(true);

                blockingView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Any touch turns following off and removes the listener, so it fires once
                        // per button press. Returning false leaves the event unconsumed.
                        presenter.setFollowing(false);

                        blockingView.setOnTouchListener(null);

                        return false;
                    }
                });

            }

        });

        // Request the map with this fragment as the map-ready callback
        getMapAsync(this);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes onViewLaidOut run after the first layout pass only,
                // not on every later one.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                presenter.onViewLaidOut();
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        presenter.onMapReady(googleMap);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is stopped when the fragment is destroyed.
        presenter.onStop();
    }

    public void onPlaceholder() {
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void hideLocationButton() {
        locationButton.hide();
    }

    public void showCancelDialog() {
        // With no attached activity, no dialog is built.
        if (getActivity() != null) {
            AlertDialog cancelDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.cancel_ride)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The order listener registration, if any, is removed before the
                            // update, so the presenter stops receiving that order's changes.
                            ListenerRegistration orderRegistration = presenter.orderRegistration;
                            if (orderRegistration != null) {
                                orderRegistration.remove();
                            }
                            // With no current order, the positive button only removes the
                            // listener.
                            if (presenter.state.order != null) {
                                ((RideMapFragment) presenter.view).onCancelFinished();
                                // Sets status CANCELLED on the order document in the wser-orders
                                // collection. Success goes to CancelSuccessListener and failure to
                                // CancelFailureListener on the main thread.
                                Task<Void> task = presenter.firestore.collection("wser-orders")
                                        .document(presenter.state.order.id).update("status", "CANCELLED");
                                task.addOnSuccessListener(new CancelSuccessListener(presenter));
                                CancelFailureListener failureListener = new CancelFailureListener(presenter);
                                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .create();

            cancelDialog.show();
        }
    }

    /**
     * No-op hook that the cancel dialog calls before the order update; subclasses may override it.
     */
    public void onCancelFinished() {
    }

    public void showTripEndInfo(Trip trip, User user) {

        TextView headerView = tripEndSnackbar.getView().findViewById(R.id.header);

        // Drivers are offered new rides; any other user type is offered another booking.
        headerView.setText(getString("driver".equals(user.type) ? R.string.find_new_rides : R.string.book_another_ride));

        // With a null trip, nothing is filled in or shown.
        if (trip != null) {
            // Summary fields are filled only when a summary exists; otherwise those views keep
            // whatever they last showed.
            if (trip.getSummary() != null) {

                TextView distanceView = tripEndSnackbar.getView().findViewById(R.id.distance);
                // Scales by miles per metre. Example: 5000 gives about 3.107.
                double miles = trip.getSummary().getDistance() * 0.000621371;
                String distance = String.format(getString(R.string.miles), miles);
                distanceView.setText(distance);

                TextView timeView = tripEndSnackbar.getView().findViewById(R.id.ride_time);
                // Whole minutes, truncated: 125 seconds gives 2.
                long mins = TimeUnit.SECONDS.toMinutes(trip.getSummary().getDuration());
                String duration = String.format(getString(R.string.mins), mins);
                timeView.setText(duration);


                TextView fareView = tripEndSnackbar.getView().findViewById(R.id.fare);
                // The fare is two per mile, cast down: 3.107 miles gives 6.214, shown as 6.
                int fare = (int)(miles*2);
                String fareStr = String.format(getString(R.string.fare), fare);
                fareView.setText(fareStr);
            }

            tripEndSnackbar.setAction(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order and trip are cleared and the state is updated before the card is
                    // dismissed, so the presenter's state no longer holds the finished ride.
                    presenter.state.setOrder(null);
                    presenter.state.setTrip(null);
                    presenter.updateState();
                    ((RideMapFragment) presenter.view).dismissTripEndInfo();
                }
           });

            TextView nameView = tripEndSnackbar.getView().findViewById(R.id.name);
            nameView.setText(user.name);

            presenter.showSnackbar(tripEndSnackbar);
        }

    }

    public void showRideInfo(final User person, CharSequence address) {

        // A null person leaves the order card untouched, and this call does not show it.
        if (person != null) {
            TextView addressView = orderInfoSnackbar.getView().findViewById(R.id.destination);
            addressView.setText(address);

            TextView nameView = orderInfoSnackbar.getView().findViewById(R.id.name);
            nameView.setText(person.name);

            TextView ratingDisplayView = orderInfoSnackbar.getView().findViewById(R.id.rating);
            // A fixed 4.8 fills both the text and the star bar, whatever the person.
            ratingDisplayView.setText(String.valueOf(4.8f));

            RatingBar ratingView = orderInfoSnackbar.getView().findViewById(R.id.rating_bar);

            ratingView.setRating(4.8f);

            // Cancel goes through the confirmation dialog instead of cancelling directly.
            orderInfoSnackbar.setAction(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelDialog();
                }
            });

            orderInfoSnackbar.setAction(R.id.call, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // ACTION_VIEW with a tel: URI opens the dialer with the person's number filled
                    // in, without placing the call.
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse("tel:" + person.phoneNumber));

                    startActivity(intent);
                }
            });

            presenter.showSnackbar(orderInfoSnackbar);
        }

    }

    public void dismissOrderInfo() {
        // Dismissal, like showing, is delegated to the presenter.
        presenter.dismiss(orderInfoSnackbar);
    }

    public void dismissTripEndInfo() {
        presenter.dismiss(tripEndSnackbar);
    }

}
