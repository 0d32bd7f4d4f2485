package app.ride.rider;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentReference;
import com.sollefen.wser.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.model.DriverInfo;
import app.model.GeoPoint;
import app.ride.BasePresenter;

/**
 * Presenter for the rider's map: books a ride, waits for a driver, follows the ride and its
 * driver's device until the trip ends.
 */
public class RiderPresenter extends BasePresenter<RiderFragment, BasePresenter.BasePresenterState> {
    /** The device whose updates this presenter receives: the driver of the order. */
    public String followedDeviceId;

    public RiderPresenter(Context context, RiderFragment view) {
        super(context, view, new BasePresenterState(context));
    }

    @Override
    public void onStart() {
        super.onStart();
        DriverInfo order = state.order;
        TextView stateText = (TextView) view.stateSnackbar.contentView.findViewById(R.id.state);
        if (order == null) {
            view.dismissOrderInfo();
            stateText.setText(R.string.ready_to_book);
            view.stateSnackbar.setAction(R.id.book, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookRide();
                }
            });
            showSnackbar(view.stateSnackbar);
        } else if (order.driver == null) {
            stateText.setText(R.string.waiting_for_driver);
            view.stateSnackbar.setAction(R.id.book, null);
            showSnackbar(view.stateSnackbar);
        } else if (!"COMPLETED".equals(order.status)) {
            if (!TextUtils.isEmpty(order.tripId)) {
                deviceManager.showTrip(order.tripId);
            }
            if (!TextUtils.isEmpty(order.driver.deviceId) && !order.driver.deviceId.equals(followedDeviceId)) {
                followedDeviceId = order.driver.deviceId;
                deviceChannel.subscribeToDeviceUpdates(followedDeviceId, this);
            }
            view.showRideInfo(order.driver, order.rideAddress());
        } else {
            view.dismissOrderInfo();
        }
    }

    /** A new order with this rider, picked up where the device last was. */
    public void bookRide() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            Toast.makeText(context, R.string.location_unknown, Toast.LENGTH_SHORT).show();
            return;
        }
        DriverInfo order = new DriverInfo();
        order.status = "NEW";
        order.rider = state.driverInfo;
        order.pickup = new GeoPoint();
        order.pickup.latitude = location.getLatitude();
        order.pickup.longitude = location.getLongitude();
        order.pickup.address = String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
        order.timestamp = new Date(location.getTime());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        order.createdAt = iso.format(order.timestamp);
        DocumentReference document = firestore.collection("wser-orders").document();
        order.id = document.getId();
        document.set(order);
        state.setOrder(order);
        updateState();
    }
}
