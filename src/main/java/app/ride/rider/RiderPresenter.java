/*
 * Presenter for the rider's map screen. bookRide adds a NEW order to Firestore and makes it
 * state.order. The inherited listener then follows that order. Each onStart binds the driver's
 * device once one is assigned, shows the order's trip, and picks which card to show from the
 * order's status and driver.
 */
package app.ride.rider;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.sollefen.wser.R;

import app.model.DriverInfo;
import app.model.GeoPoint;
import app.ride.BasePresenter;
import sdk.notification.util.StaticUtils;

import java.util.Date;
import java.util.Locale;

/**
 * Presenter for the rider's map: books a ride and follows its order, showing the state card while
 * there is no driver, the ride card with the driver who accepted it, and the trip-end card when
 * the driver's trip of it completes.
 */
public class RiderPresenter extends BasePresenter<RiderFragment, BasePresenter.BasePresenterState> {

    public RiderPresenter(Context context, RiderFragment view) {
        // The state is built here, so it reads the saved user each time the presenter is created.
        super(context, view, new BasePresenterState(context));
        // The map draws the device this presenter follows, the driver's once there is one.
        deviceManager.mapAdapter.presenters.add(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        DriverInfo order = state.order;
        // The driver's device is subscribed only when it differs from the one already bound, so
        // repeated onStart calls do not subscribe again.
        if (order != null && order.driver != null && order.driver.deviceId != null
                && !order.driver.deviceId.equals(deviceManager.deviceId)) {
            // The trip is the driver's: follow the driver's device.
            deviceChannel.subscribeToDeviceUpdates(order.driver.deviceId, this);
            deviceManager.bindDevice(deviceChannel, order.driver.deviceId);
        }
        if (order != null && !TextUtils.isEmpty(order.tripId)) {
            // The trip is shown on every onStart in which the order has a trip id.
            deviceManager.showTrip(order.tripId);
        }
        // An order is open unless its status is CANCELLED or COMPLETED. For example, NEW with no
        // driver is open and shows the waiting card.
        boolean open = order != null && !"CANCELLED".equals(order.status) && !"COMPLETED".equals(order.status);
        if (open && order.driver != null) {
            // An open order with a driver shows the ride card with the driver and the ride
            // address.
            view.showRideInfo(order.driver, order.rideAddress());
        } else {
            view.dismissOrderInfo();
            // A completed order waits for its trip's end card.
            if (order == null || !"COMPLETED".equals(order.status)) {
                // An open order without a driver shows the waiting card. No order, or a cancelled
                // one, shows the booking card.
                view.showState(open ? order : null);
            }
        }
    }

    /** Books a ride: a NEW order of this rider, picked up where the device last was. */
    public void bookRide() {
        // Uses the last GPS fix, and only when location permission is granted. With no permission
        // or no fix, the location is null.
        Location location = StaticUtils.INSTANCE.hasLocationPermission(context)
                ? ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER)
                : null;
        if (location == null) {
            Toast.makeText(context, R.string.location_unknown, Toast.LENGTH_SHORT).show();
            return;
        }
        final DriverInfo order = new DriverInfo();
        order.status = "NEW";
        order.rider = state.user;
        order.timestamp = new Date();
        order.pickup = new GeoPoint();
        order.pickup.latitude = location.getLatitude();
        order.pickup.longitude = location.getLongitude();
        // The address is the coordinates with five decimals in the US locale, so the separator is
        // always a dot. For example, 48.1234567 gives "48.12346".
        order.pickup.address = String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
        firestore.collection("wser-orders").add(order).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference document) {
                // The id is assigned by Firestore, so it is known only after the add succeeds.
                order.id = document.getId();
                // updateState's onStart stops following the order before (a cancelled or finished
                // one) and follows this one.
                state.setOrder(order);
                updateState();
            }
        });
    }
}
