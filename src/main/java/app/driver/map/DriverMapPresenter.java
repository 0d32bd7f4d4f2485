/*
 * Runs a driver's map screen. On start it either restores an active trip's controls or shows the
 * driver's info and listens to a Firestore collection for orders whose status is NEW or CANCELLED.
 * Each snapshot becomes DriverInfo objects: cancelled ones leave state.orders with their markers
 * removed, and the rest are merged by document id, with an id-tagged pickup marker built for each
 * new order. Tapping such a marker selects the order, pans the camera toward its pickup and shows
 * the request. One listenerRegistration is replaced on each listen call and removed in onStop.
 */
package app.driver.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranetec.sdk.views.DeviceMapAdapter;
import com.sollefen.wser.R;

import app.model.DriverInfo;
import app.ride.BasePresenter;
import app.ride.RideMapFragment;
import app.trip.LocationHelper;
import sdk.notification.util.StaticUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DriverMapPresenter extends BasePresenter<DriverMapPresenter.MapView, DriverMapPresenter.MapState> {
    /**
     * listenForOrders removes the previous registration before storing a new one, so this field
     * refers to one listener at a time.
     */
    public ListenerRegistration listenerRegistration;
    public final int mapOffset;
    public final LocationHelper locationHelper;

    public DriverMapPresenter(Context context, MapView view) {
        super(context, view, new DriverMapPresenter.MapState(context));

        Resources r = context.getResources();
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, r.getDisplayMetrics());
        float viewHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, r.getDisplayMetrics());
        // Half of the 250dp view height minus the 48dp bar, in pixels; at a density of 2.0 that is
        // (500 - 96) / 2 = 202, with the cast truncating any fraction.
        mapOffset = (int) ((viewHeight - height) / 2);
        this.locationHelper = new LocationHelper(context, view);

        LocationHelper helper = this.locationHelper;
        // Starts true, so tracking also begins when the helper has no context.
        boolean gpsEnabled = true;
        Context helperContext = helper.context;
        if (helperContext != null) {
            LocationManager locationManager = (LocationManager) helperContext.getSystemService("location");
            // A missing LocationManager counts the same as a disabled gps provider.
            if (locationManager == null || !locationManager.isProviderEnabled("gps")) {
                gpsEnabled = false;
            }
        }
        if (gpsEnabled) {
            helper.tracker.startTracking();
        } else {
            // GPS is off: send the user to the location settings
            Context settingsContext = helper.context;
            // The settings screen opens only if StaticUtils.isLocationEnabled also returns false,
            // so a disabled gps provider alone does not open it.
            if (settingsContext != null && !StaticUtils.INSTANCE.isLocationEnabled(settingsContext)) {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                helper.context.startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(listenerRegistration!=null) {
            this.listenerRegistration.remove();
        }
        // The helper is detached as a tracking listener before device settings are synced.
        this.locationHelper.tracker.removeTrackingListener(this.locationHelper);
        this.locationHelper.tracker.syncDeviceSettings();
    }

    @Override
    public void onStart() {
        super.onStart();

        // With a trip, its controls are restored; without one, the driver info is shown and orders
        // are listened for.
        if (state.trip != null) {
            if (!TextUtils.isEmpty(state.trip.tripId)) {
                deviceManager.showTrip(state.trip.tripId);
            }
            dismiss(((ActiveRideFragment) view).driverInfoSnackbar);
            if (!"COMPLETED".equals(state.trip.status)) {
                ((RideMapFragment) view).showRideInfo(state.trip.rider, state.trip.rideAddress());

                ((ActiveRideFragment) view).orderInfoSnackbar.setAction(R.id.start_trip, null);
                ((ActiveRideFragment) view).orderInfoSnackbar.setAction(R.id.end_trip, null);

                if ("REACHED_PICKUP".equals(state.trip.status)) {

                    ((ActiveRideFragment) view).orderInfoSnackbar.setAction(R.id.start_trip, new StartRideClickListener((ActiveRideFragment) view));
                } else if ("REACHED_DROPOFF".equals(state.trip.status)) {
                    ((ActiveRideFragment) view).orderInfoSnackbar.setAction(R.id.end_trip, new CompleteRideClickListener((ActiveRideFragment) view));
                }
                ((RideMapFragment) view).locationButton.show();
            } else {
                ((RideMapFragment) view).dismissOrderInfo();
            }
        } else {
            ((RideMapFragment) view).dismissOrderInfo();
            ((ActiveRideFragment) view).showDriverInfo(state.user);
            // onMapReady also calls this when there is no trip, but because each call removes the
            // last registration, only one listener stays attached.
            this.listenForOrders();
        }
        // Runs in every branch, after the trip or order views are set.
        deviceManager.mapAdapter.refresh();
    }

    /**
     * Unknown ids leave selectedOrder null and move nothing.
     */
    public void selectOrder(String id) {
        state.selectedOrder = state.orders.get(id);
        if (state.selectedOrder != null) {
            // Both callbacks are empty, so the end or cancellation of the camera animation
            // triggers nothing.
            GoogleMap.CancelableCallback cameraAnimationCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            };

            // The camera moves only once a map is set, but the request is still shown below
            // without one.
            if (map != null && state.selectedOrder != null) {
                Projection projection = map.getProjection();
                LatLng pickupLocation = state.selectedOrder.pickup.toLatLng();
                // Converts the order's LatLng to a screen point.
                Point screenLocation = projection.toScreenLocation(pickupLocation);
                // Pushing the pickup's screen point down by mapOffset and centring the camera
                // there leaves the pickup mapOffset pixels above centre; a pickup at y 600 with an
                // offset of 202 gives a target at y 802.
                screenLocation.y=screenLocation.y+mapOffset;
                Projection offsetProjection = map.getProjection();
                LatLng latLng = offsetProjection.fromScreenLocation(screenLocation);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                // The pan is animated over 500 ms.
                map.animateCamera(cameraUpdate, 500, cameraAnimationCallback);
            }
            ((ActiveRideFragment) view).showRideRequest(state.selectedOrder);
        }
    }

    public final void listenForOrders() {
        if(this.listenerRegistration!=null){
            this.listenerRegistration.remove();
        }
        CollectionReference orderRef = firestore.collection("wser-orders");
        List statuses = Arrays.asList(new String[]{"NEW", "CANCELLED"});
        // Only NEW and CANCELLED documents reach the listener; other statuses never arrive here.
        Query query = orderRef.whereIn("status", statuses);
        EventListener<QuerySnapshot> listener = new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException e) {

                // On an error the snapshot is skipped and state.orders is left unchanged.
                if (e != null) {
                    Log.w("DriverMapPresenter", "Listen failed.", e);
                    return;
                }

                if (value != null) {
                    List<DriverInfo> orders = new ArrayList<>();
                    ObjectMapper mapper = new ObjectMapper(null, null, null);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    for (QueryDocumentSnapshot doc : value) {
                        // Cancelled orders are removed from state and map and are never passed to
                        // updateOrderList.
                        if ("CANCELLED".equals(doc.get("status"))) {
                            // The containsKey check keeps an unknown cancelled id from reaching
                            // marker.remove on a null entry.
                            if (state.orders.containsKey(doc.getId())) {
                                DriverInfo cancelled = state.orders.remove(doc.getId());
                                cancelled.marker.remove();
                            }
                            continue;
                        }
                        DriverInfo order;
                        if (doc.getData() != null) {
                            order = mapper.convertValue(doc.getData(), DriverInfo.class);
                            // DriverInfo ids are the document ids, which are also the keys of
                            // state.orders.
                            order.id = doc.getId();
                            if (order.createdAt != null) {
                                try {
                                    order.timestamp = sdf.parse(order.createdAt);
                                } catch (ParseException ex) {
                                    // A createdAt that does not match the pattern leaves timestamp
                                    // unset, and the order is still added.
                                    Log.w("DriverMapPresenter", "Unreadable createdAt " + order.createdAt, ex);
                                }
                            }
                        } else {
                            order = null;
                        }
                        orders.add(order);
                    }
                    // If every document was cancelled the list is empty, and updateOrderList does
                    // nothing.
                    updateOrderList(orders);
                }
            }
        };
        // Kept so onStop, the next listenForOrders call and AcceptRideSuccessListener can detach it.
        this.listenerRegistration = query.addSnapshotListener(listener);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // The device channel is subscribed and bound with the user's deviceId before this
        // presenter is added to the map adapter and the adapter refreshed.
        Log.d("DriverMapPresenter", "Device id: " + state.user.deviceId);
        deviceChannel.subscribeToDeviceUpdates(state.user.deviceId, this);
        deviceManager.bindDevice(deviceChannel, state.user.deviceId);
        DeviceMapAdapter mapAdapter = deviceManager.mapAdapter;
        mapAdapter.presenters.add(this);
        mapAdapter.refresh();
        // Orders are only listened for when no trip is active.
        if (state.trip == null) {
            this.listenForOrders();
            ((ActiveRideFragment) view).showDriverInfo(state.user);
        }
    }

    /**
     * Merges a snapshot into state.orders. Orders missing from newList are not removed here; only
     * cancelled documents remove entries.
     */
    public final void updateOrderList(List<DriverInfo> newList) {
        // An empty list returns before any marker or notification work.
        if (newList.isEmpty()) {
            return;
        }
        // On the first non-empty snapshot, markers are built for every order, and no notifications
        // are added.
        if (state.orders.isEmpty()) {

            for (DriverInfo order : newList) {
                order.marker = ((ActiveRideFragment) view).buildPickupMarker(order);
                // Each marker is given the order id; onMarkerClick matches a marker's String value
                // against state.orders keys.
                order.marker.setTag(order.id);
                state.orders.put(order.id, order);
            }

            return;
        }
        // Collects only orders not yet in state, so only new arrivals reach the notification
        // adapter; with A and B stored, a snapshot of A, B and C notifies just C.
        List<DriverInfo> updateList = new ArrayList<>();
        for (DriverInfo order : newList) {
            DriverInfo oldOrder = state.orders.get(order.id);
            if (oldOrder == null) {
                order.marker = ((ActiveRideFragment) view).buildPickupMarker(order);
                order.marker.setTag(order.id);
                state.orders.put(order.id, order);

                updateList.add(order);
                continue;
            }

            // Fields are copied into the existing object rather than replacing it, so its marker
            // and selectedOrder keep pointing at the same instance.
            oldOrder.status = order.status;
            oldOrder.createdAt = order.createdAt;
            oldOrder.pickup = order.pickup;
            oldOrder.dropOff = order.dropOff;
            oldOrder.customerName = order.customerName;
            oldOrder.customerPhone = order.customerPhone;
            oldOrder.fare = order.fare;
            oldOrder.note = order.note;
            // The existing marker is moved to the updated pickup instead of being rebuilt.
            oldOrder.marker.setPosition(new LatLng(order.pickup.latitude, order.pickup.longitude));
        }
        ((RideMapFragment) view).notificationAdapter.addNotifications(updateList);
        ((RideMapFragment) view).notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without a String tag, or with an id no longer in state.orders, return false so
        // the map's default marker handling runs; true consumes the click.
        if (marker.getTag() instanceof String) {
            String id = (String) marker.getTag();

            if (state.orders.containsKey(id)) {
                selectOrder(id);
                return true;
            }
        }

        return false;
    }

    public interface MapView extends BasePresenter.PresenterView, LocationHelper.LocationHelperListener {

    }

    /**
     * orders is keyed by order document id. selectedOrder stays null until a known id is
     * selected.
     */
    public static class MapState extends BasePresenter.BasePresenterState {
        public Map<String, DriverInfo> orders = new HashMap<>();
        public DriverInfo selectedOrder;

        public MapState(Context context) {
            super(context);
        }

        /** The accepted order becomes the one being ridden. */
        public void createTrip(DriverInfo order) {
            setOrder(order);
            setTrip(order);
        }
    }
}
