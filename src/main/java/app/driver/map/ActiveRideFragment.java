/*
 * Runs the driver's side of a ride on the map screen. onCreateView makes a DriverMapPresenter
 * before the base view is built, and onViewCreated then wires the directions action, notification
 * taps, the accept-ride dialog and the driver info snackbar. Accepting writes status ACCEPTED and
 * the current user as driver into the selected order's Firestore document. Success and failure go
 * to separate listeners, the failure one on the main thread. Directions send the pickup or
 * drop-off point to the Maps app as a navigation intent, and static getters hand the presenter and
 * list to listener classes.
 */
package app.driver.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.sollefen.wser.R;

import app.model.DriverInfo;
import app.model.User;
import app.model.GeoPoint;
import app.notification.NotificationAdapter;
import app.ride.BasePresenter;
import app.ride.RideMapFragment;
import app.widget.AcceptRideDialog;
import app.widget.DialogActionListener;
import app.widget.DriverInfoSnackbar;
import tracking.core.SdkError;

import java.util.Map;

public class ActiveRideFragment extends RideMapFragment<DriverMapPresenter>
        implements DriverMapPresenter.MapView {

    /**
     * Built in onViewCreated, so showRideRequest must not run before that.
     */
    public AcceptRideDialog acceptDialog;

    /**
     * Stays null until onViewCreated; showDriverInfo reads its contentView.
     */
    public DriverInfoSnackbar driverInfoSnackbar;

    /**
     * Reads order.pickup, so the pickup point must be set before a marker is built.
     */
    public Marker buildPickupMarker(DriverInfo order) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.iconmap_marker_filled));
        markerOptions.position(new LatLng(order.pickup.latitude, order.pickup.longitude));
        // map is inherited and used at once, so it must already exist when this is called.
        return map.addMarker(markerOptions);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the base setup before the inherited orderInfoSnackbar, notificationAdapter and
        // recyclerView are used below.
        super.onViewCreated(view, savedInstanceState);

        orderInfoSnackbar.setAction(R.id.get_directions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePresenter directionsPresenter = getPresenterForDirections(ActiveRideFragment.this);
                // The trip is read from presenter state on each tap; with no trip the tap does
                // nothing.
                DriverInfo ride = ((DriverMapPresenter.MapState) directionsPresenter.state).trip;
                if (ride != null) {
                    StringBuilder builder;
                    GeoPoint destination;
                    // Navigate to the pickup point while picking up, otherwise to the drop-off point.
                    if ("PICKING_UP".equals(ride.status)) {
                        builder = new StringBuilder("google.navigation:q=");
                        // Latitude goes in before the comma and longitude is added after the
                        // branch, so a pickup at 59.3, 18.06 gives
                        // "google.navigation:q=59.3,18.06".
                        builder.append(((DriverMapPresenter.MapState) directionsPresenter.state).trip.pickup.latitude);
                        builder.append(",");
                        destination = ((DriverMapPresenter.MapState) directionsPresenter.state).trip.pickup;
                    } else {
                        builder = new StringBuilder("google.navigation:q=");
                        builder.append(((DriverMapPresenter.MapState) directionsPresenter.state).trip.dropOff.latitude);
                        builder.append(",");
                        destination = ((DriverMapPresenter.MapState) directionsPresenter.state).trip.dropOff;
                    }
                    Uri uri = Uri.parse(builder.append(destination.longitude).toString());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The package restricts the VIEW intent to the Maps app rather than letting
                    // Android choose a handler.
                    intent.setPackage("com.google.android.apps.maps");
                    directionsPresenter.context.startActivity(intent);
                }
            }
        });

        // Notification taps reach this fragment through a listener that holds it.
        notificationAdapter.listener = new RideNotificationListener(this);

        /* The Accept Ride Dialog. */
        acceptDialog = new AcceptRideDialog(getActivity(), R.layout.dialog_accept_ride);
        View.OnClickListener acceptListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast is needed to reach state.selectedOrder, firestore and user, which the
                // accept path uses.
                DriverMapPresenter acceptPresenter = (DriverMapPresenter) getPresenterForAccept(ActiveRideFragment.this);
                // With no selected order no write is made, but the dialog is still dismissed and
                // the list reset below.
                if (acceptPresenter.state.selectedOrder != null) {
                    ((RideMapFragment) acceptPresenter.view).showLoading();
                    ObjectMapper mapper = new ObjectMapper(null, null, null);
                    // update takes field/value pairs, so status and driver change in one write,
                    // and the user is converted to a Map so it is stored as nested fields.
                    Task<Void> task = acceptPresenter.firestore.collection("wser-orders")
                            .document(acceptPresenter.state.selectedOrder.id)
                            .update("status", "ACCEPTED", "driver",
                                    mapper.convertValue(acceptPresenter.state.user, Map.class));
                    task.addOnSuccessListener(new AcceptRideSuccessListener(acceptPresenter));
                    AcceptRideFailureListener failureListener = new AcceptRideFailureListener(acceptPresenter);
                    // Only the failure listener is pinned to the main thread executor.
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                }
                // These steps run right after the write is started, not when it finishes. All
                // notifications are cleared and the list hidden by showRideRequest is shown again.
                acceptDialog.dismiss();
                notificationAdapter.notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
            }
        };
        View acceptButton = acceptDialog.findViewById(R.id.ht_action);
        // The layout may lack the action button, so it is wired only if found and made visible
        // explicitly.
        if (acceptButton != null) {
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setOnClickListener(new DialogActionListener(acceptDialog, acceptListener));
        }

        // Cancel closes the dialog and restores the list but keeps the notifications and the
        // selected order.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptDialog.dismiss();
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
                Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * A null driver is ignored. Only the name is filled in before the presenter shows the
     * snackbar, so onViewCreated must have run first.
     */
    public void showDriverInfo(User driver) {
        if (driver != null) {

            TextView driverName = driverInfoSnackbar.contentView.findViewById(R.id.name);
            driverName.setText(driver.name);

            presenter.showSnackbar(driverInfoSnackbar);
        }
    }

    /**
     * Each get…For helper returns the same presenter. Separate names let the directions, start,
     * complete and accept code each ask for it.
     */
    public static BasePresenter getPresenterForDirections(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Gives code outside the fragment access to the inherited list.
     */
    public static RecyclerView getRecyclerView(ActiveRideFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Lets a tapped notification reach this fragment and its presenter.
     */
    public static class RideNotificationListener implements NotificationAdapter.NotificationListener {
        /**
         * Kept so a tapped notification can reach the fragment and, through it, the presenter.
         */
        public final ActiveRideFragment fragment;

        public RideNotificationListener(ActiveRideFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Used by StartRideClickListener.
     */
    public static BasePresenter getPresenterForStart(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by CompleteRideClickListener.
     */
    public static BasePresenter getPresenterForComplete(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForAccept(ActiveRideFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onTrackingStart() {

    }

    @Override
    public void onTrackingError(SdkError error) {

    }

    @Override
    public void onTrackingStop() {

    }

    /**
     * A null ride is ignored. The list is set INVISIBLE, so it keeps its layout space, while the
     * dialog shows the pickup address and rider name. Accept and cancel make it visible again.
     */
    public void showRideRequest(DriverInfo ride) {
        if (ride != null) {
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
        // The presenter is assigned before super.onCreateView so it exists while the base class
        // builds the view.
        presenter = new DriverMapPresenter(getActivity(), this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
