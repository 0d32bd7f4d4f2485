package app.ride;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.c.j_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dranetec.sdk.views.dao.Trip;
import com.sollefen.wser.R;

import d.g.a.a.m.j0;
import d.g.a.a.m.k;
import d.g.a.a.m.m;
import d.g.c.l.e0.f0;
import app.notification.NotificationAdapter;
import app.model.DriverInfo2;
import app.widget.DriverInfoSnackbar;

import java.util.concurrent.TimeUnit;

public abstract class RideMapFragment<P extends BasePresenter> extends d.g.a.a.i.g_2 implements d.g.a.a.i.d_2, BasePresenter.PresenterView {

    public DriverInfoSnackbar stateSnackbar;

    public DriverInfoSnackbar orderInfoSnackbar;

    public DriverInfoSnackbar tripEndSnackbar;

    public P presenter;

    public d.g.a.a.i.b_2 mapView;

    public FloatingActionButton locationButton;

    public View blockingView;

    public NotificationAdapter notificationAdapter;

    public RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View baseView = inflater.inflate(R.layout.fragment_map, null);

        View mapView = super.onCreateView(inflater, container, savedInstanceState);

        FrameLayout mapFrame = (FrameLayout) baseView.findViewById(R.id.map_frame);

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
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        j_2 dividerItemDecoration = new j_2(
                recyclerView.getContext(),
                layoutManager.U()
        );
        recyclerView.a(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        notificationAdapter = new NotificationAdapter();
        recyclerView.setAdapter(notificationAdapter);
        blockingView = view.findViewById(R.id.blocking_view);

        stateSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_state, Snackbar.LENGTH_INDEFINITE);

        orderInfoSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_order_info, Snackbar.LENGTH_INDEFINITE);

        tripEndSnackbar = DriverInfoSnackbar.make(view, R.layout.snackbar_trip_end_info, Snackbar.LENGTH_INDEFINITE);

        locationButton = (FloatingActionButton) view.findViewById(R.id.locationButton);

        locationButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                presenter.setFollowing(true);

                blockingView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        presenter.setFollowing(false);

                        blockingView.setOnTouchListener(null);

                        return false;
                    }
                });

            }

        });

        // Request the map with this fragment as the map-ready callback
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        d.g.a.a.i.g_2.b_2 mapFragmentDelegate = this.e;
        d.g.a.a.i.h.e_2 mapDelegate = mapFragmentDelegate.a;
        if (mapDelegate != null) {
            ((d.g.a.a.i.g_2.a_2) mapDelegate).a(this);
        } else {
            mapFragmentDelegate.h.add(this);
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                presenter.onViewLaidOut();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onStop();
    }

    public void onPlaceholder() {
    }

    public void hideLocationButton() {
        locationButton.b();
    }

    public void showCancelDialog() {
        if (getActivity() != null) {
            AlertDialog cancelDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.cancel_ride)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            BasePresenter currentPresenter = presenter;
                            f0 orderRegistration = currentPresenter.orderRegistration;
                            if (orderRegistration != null) {
                                orderRegistration.a();
                            }
                            if (currentPresenter.state.order != null) {
                                ((RideMapFragment) currentPresenter.view).onCancelFinished();
                                k<Void> task = currentPresenter.firestore.a("wser-orders")
                                        .a(currentPresenter.state.order.id).a("status", "CANCELLED");
                                task.a(new CancelSuccessListener(currentPresenter));
                                CancelFailureListener failureListener = new CancelFailureListener(currentPresenter);
                                ((j0) task).a(m.a, failureListener);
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

    public void onCancelFinished() {
    }

    public void showTripEndInfo(Trip trip, DriverInfo2 driver) {

        TextView headerView = (TextView) tripEndSnackbar.view.findViewById(R.id.header);

        headerView.setText(getString("driver".equals(driver.status) ? R.string.find_new_rides : R.string.book_another_ride));

        if (trip != null) {
            if (trip.getSummary() != null) {

                TextView distanceView = (TextView) tripEndSnackbar.view.findViewById(R.id.distance);
                double kms = trip.getSummary().getDistance() * 0.000621371;
                String distnace = String.format(getString(R.string.miles), kms);
                distanceView.setText(distnace);

                TextView timeView = (TextView) tripEndSnackbar.view.findViewById(R.id.ride_time);
                long mins = TimeUnit.SECONDS.toMinutes(trip.getSummary().getDuration());
                String duration = String.format(getString(R.string.mins), mins);
                timeView.setText(duration);


                TextView fareView = (TextView) tripEndSnackbar.view.findViewById(R.id.fare);
                int fare = (int)(kms*2);
                String fareStr = String.format(getString(R.string.fare), fare);
                fareView.setText(fareStr);
            }

            tripEndSnackbar.setAction(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePresenter currentPresenter = presenter;
                    currentPresenter.state.setOrder(null);
                    currentPresenter.state.setTrip(null);
                    currentPresenter.updateState();
                    ((RideMapFragment) currentPresenter.view).dismissTripEndInfo();
                }
           });

            TextView nameView = (TextView) tripEndSnackbar.view.findViewById(R.id.name);
            nameView.setText(driver.name);

            presenter.showSnackbar(tripEndSnackbar);
        }

    }

    public void showRideInfo(final DriverInfo2 driver, CharSequence address) {

        if (driver != null) {
            TextView addressView = (TextView) orderInfoSnackbar.view.findViewById(R.id.destination);
            addressView.setText(address);

            TextView nameView = (TextView) orderInfoSnackbar.view.findViewById(R.id.name);
            nameView.setText(driver.name);

            TextView ratingDisplayView = (TextView) orderInfoSnackbar.view.findViewById(R.id.rating);
            ratingDisplayView.setText(String.valueOf(4.8f));

            RatingBar ratingView = (RatingBar) orderInfoSnackbar.view.findViewById(R.id.rating_bar);

            ratingView.setRating(4.8f);

            orderInfoSnackbar.setAction(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelDialog();
                }
            });

            orderInfoSnackbar.setAction(R.id.call, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse("" + driver.phone));

                    startActivity(intent);
                }
            });

            presenter.showSnackbar(orderInfoSnackbar);
        }

    }

    public void dismissOrderInfo() {
        presenter.dismiss(orderInfoSnackbar);
    }

    public void dismissTripEndInfo() {
        presenter.dismiss(tripEndSnackbar);
    }

}
