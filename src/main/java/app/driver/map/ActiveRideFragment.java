package app.driver.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.sollefen.wser.R;

import app.driver.core.model.DriverInfo;
import app.driver.core.model.DriverInfo2;
import app.driver.core.model.GeoPoint;
import app.notification.NotificationAdapter;
import app.ride.BasePresenter;
import app.ride.RideMapFragment;
import app.driver.core.widget.AcceptRideDialog;
import app.driver.core.widget.DialogActionListener;
import app.driver.core.widget.DriverInfoSnackbar;
import d.b.a.a.a_2;
import d.c.a.k.j.a.g_2;
import d.f.a.c.s;
import d.g.a.a.i.i.h_2;
import d.g.a.a.i.i.i_2;
import d.g.a.a.m.j0;
import d.g.a.a.m.k;
import d.g.a.a.m.m;
import tracking.core.f_2;

import java.util.Map;

/**
 * Driver map screen for the active ride: shows incoming requests in an accept dialog, opens
 * turn-by-turn directions and shows driver details in a snackbar.
 */
public class ActiveRideFragment extends RideMapFragment<DriverMapPresenter>
        implements DriverMapPresenter.MapView {

    public AcceptRideDialog acceptDialog;

    public DriverInfoSnackbar driverInfoSnackbar;

    /**
     * Reads driver.pickup, so the pickup point must be set before a marker is built.
     */
    public h_2 buildPickupMarker(DriverInfo driver) {
        i_2 markerOptions = new i_2();
        markerOptions.h = g_2.a(R.drawable.iconmap_marker_filled);
        markerOptions.a(new LatLng(driver.pickup.latitude, driver.pickup.longitude));
        return map.a(markerOptions);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewBinder.setOnClickListener(R.id.get_directions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePresenter directionsPresenter = getPresenterForDirections(ActiveRideFragment.this);
                DriverInfo ride = ((DriverMapPresenter.State) directionsPresenter.state).currentRide;
                // With no current ride the button does nothing.
                if (ride != null) {
                    StringBuilder builder;
                    GeoPoint destination;
                    // Navigate to the pickup point while picking up, otherwise to the drop-off point.
                    if ("PICKING_UP".equals(ride.status)) {
                        builder = a_2.a("google.navigation:q=");
                        builder.append(((DriverMapPresenter.State) directionsPresenter.state).currentRide.pickup.latitude);
                        builder.append(",");
                        destination = ((DriverMapPresenter.State) directionsPresenter.state).currentRide.pickup;
                    } else {
                        builder = a_2.a("google.navigation:q=");
                        builder.append(((DriverMapPresenter.State) directionsPresenter.state).currentRide.dropOff.latitude);
                        builder.append(",");
                        destination = ((DriverMapPresenter.State) directionsPresenter.state).currentRide.dropOff;
                    }
                    // Longitude is appended after the branch, giving
                    // "google.navigation:q=<lat>,<lng>" for whichever point was chosen.
                    Uri uri = Uri.parse(builder.append(destination.longitude).toString());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Limits the intent to the Google Maps app; if it is not installed,
                    // startActivity throws ActivityNotFoundException.
                    intent.setPackage("com.google.android.apps.maps");
                    directionsPresenter.context.startActivity(intent);
                }
            }
        });

        notificationAdapter.listener = new NotificationAdapter.NotificationListener() {};

        /* The Accept Ride Dialog. */
        acceptDialog = new AcceptRideDialog(getActivity(), R.layout.dialog_accept_ride);
        View.OnClickListener acceptListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverMapPresenter acceptPresenter = (DriverMapPresenter) getPresenterForAccept(ActiveRideFragment.this);
                // The write happens only while a request is pending, but the dialog is closed and
                // the list restored either way.
                if (((DriverMapPresenter.State) acceptPresenter.state).pendingRequest != null) {
                    ((RideMapFragment) acceptPresenter.view).showLoading();
                    s mapper = new s(null, null, null);
                    // One update on the order document keyed by the request id sets status to
                    // ACCEPTED and stores the driver, converted to a Map, together.
                    k<Void> task = acceptPresenter.db.a("wser-orders")
                            .a(((DriverMapPresenter.State) acceptPresenter.state).pendingRequest.id)
                            .a("status", "ACCEPTED", "driver",
                                    mapper.a(((DriverMapPresenter.State) acceptPresenter.state).driver, Map.class));
                    task.a(new AcceptRideSuccessListener(acceptPresenter));
                    AcceptRideFailureListener failureListener = new AcceptRideFailureListener(acceptPresenter);
                    ((j0) task).a(m.a, failureListener);
                }
                // Runs without waiting for the write to finish; the success and failure listeners
                // report the outcome.
                acceptDialog.dismiss();
                // Clears every notification, not only the accepted one.
                notificationAdapter.notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                // Undoes the INVISIBLE set by showRideRequest.
                recyclerView.setVisibility(View.VISIBLE);
            }
        };
        View acceptButton = acceptDialog.findViewById(R.id.ht_action);
        // If the layout has no such view, no accept handler is installed.
        if (acceptButton != null) {
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setOnClickListener(new DialogActionListener(acceptDialog, acceptListener));
        }

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptDialog.dismiss();
                // Restores the list hidden while the dialog was open.
                recyclerView.setVisibility(View.VISIBLE);
            }
        };
        View cancelButton = acceptDialog.findViewById(R.id.cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }

        /* The driver info Snack Bar. */
        driverInfoSnackbar = DriverInfoSnackbar.make(
                view,
                R.layout.snackbar_driver_info,
                -2);
    }

    /**
     * A null driver is ignored; the snackbar must already exist from onViewCreated.
     */
    public void showDriverInfo(DriverInfo2 driver) {
        if (driver != null) {

            TextView driverName = driverInfoSnackbar.contentView.findViewById(R.id.name);
            driverName.setText(driver.name);

            presenter.showSnackbar(driverInfoSnackbar);
        }
    }

    /**
     * These static accessors all return the same presenter; the click listeners reach it through
     * them.
     */
    public static BasePresenter getPresenterForDirections(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    public static RecyclerView getRecyclerView(ActiveRideFragment fragment) {
        return fragment.recyclerView;
    }

    public static BasePresenter getPresenterForStart(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForComplete(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForAccept(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(f_2 error) {

    }

    @Override
    public void b() {

    }

    public void showRideRequest(DriverInfo ride) {
        if (ride != null) {
            // ride.pickup and ride.rider must be non-null, and the dialog layout must contain both
            // text views.
            TextView pickup = acceptDialog.findViewById(R.id.pickup_address);
            TextView riderName = acceptDialog.findViewById(R.id.rider_name);

            recyclerView.setVisibility(View.INVISIBLE);
            pickup.setText(ride.pickup.address);
            riderName.setText(ride.rider.name);
            acceptDialog.show();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The presenter gets this fragment as its view and is assigned before super.onCreateView
        // runs.
        presenter = new DriverMapPresenter(getActivity(), this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
