package app.driver.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.sollefen.wser.R;

import d.g.a.a.i.h.t;
import d.g.a.a.i.h.u;
import d.g.a.a.i.i.m;
import d.g.c.l.e0.f0;
import d.g.c.l.e0.i0;
import d.g.c.l.e0.j0;
import d.g.c.l.e0.q;
import d.g.c.l.e0.r;
import d.g.c.l.e0.s;
import d.g.c.l.e0.z;
import d.g.c.l.l;
import d.g.c.l.v;
import d.g.c.l.w;
import d.g.c.l.x;

import app.model.DriverInfo;
import app.ride.BasePresenter;
import app.ride.RideMapFragment;
import app.trip.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Presenter for the driver's map: shows open orders as markers, tracks the active trip and centres
 * the camera on a selected order.
 */
public class DriverMapPresenter extends BasePresenter<DriverMapPresenter.MapView, DriverMapPresenter.MapState> {
    public f0 listenerRegistration;
    public final int mapOffset;
    public final LocationHelper locationHelper;

    public DriverMapPresenter(Context context, MapView view) {
        super(context, view, new DriverMapPresenter.MapState(context));

        Resources r = context.getResources();
        // Both sizes are converted from dp to pixels, so mapOffset scales with screen density.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, r.getDisplayMetrics());
        float viewHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, r.getDisplayMetrics());
        // Half the gap between a 250dp panel and a 48dp bar. At density 2.0 this is (500 - 96) / 2
        // = 202 px.
        mapOffset = (int) ((viewHeight - height) / 2);
        this.locationHelper = new LocationHelper(context, view);

        LocationHelper helper = this.locationHelper;
        boolean gpsEnabled = true;
        Context helperContext = helper.context;
        // With no helper context the GPS check is skipped and gpsEnabled stays true.
        if (helperContext != null) {
            LocationManager locationManager = (LocationManager) helperContext.getSystemService("location");
            if (locationManager == null || !locationManager.isProviderEnabled("gps")) {
                gpsEnabled = false;
            }
        }
        if (gpsEnabled) {
            helper.tracker.a();
        } else {
            // GPS is off: send the user to the location settings
            Context settingsContext = helper.context;
            if (settingsContext != null && !d.c.a.k.j.a.g_2.d(settingsContext)) {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                helper.context.startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The orders listener is only registered when there is no trip, so it may be absent here.
        if(listenerRegistration!=null) {
            this.listenerRegistration.a();
        }
        this.locationHelper.tracker.a(this.locationHelper);
        this.locationHelper.tracker.b();
    }

    @Override
    public void onStart() {
        super.onStart();

        // No trip means the driver is idle and should see incoming orders instead of ride details.
        if (state.trip != null) {
            if (!TextUtils.isEmpty(state.trip.tripId)) {
                deviceManager.a(state.trip.tripId);
            }
            ((ActiveRideFragment) view).snackbarManager.b(((ActiveRideFragment) view).driverInfoSnackbar);
            // A completed trip only clears the order info; no trip actions are shown.
            if (!"COMPLETED".equals(state.trip.status)) {
                ((RideMapFragment) view).showRideInfo(state.trip.driverInfo, d.c.a.k.j.a.g_2.a(context, state.trip));

                ((ActiveRideFragment) view).tripActions.a(R.id.start_trip, null);
                ((ActiveRideFragment) view).tripActions.a(R.id.end_trip, null);

                // Both actions are cleared first, then at most one is attached. Any status other
                // than these two leaves both buttons without a listener.
                if ("REACHED_PICKUP".equals(state.trip.status)) {

                    ((ActiveRideFragment) view).tripActions.a(R.id.start_trip, new StartRideClickListener((ActiveRideFragment) view));
                } else if ("REACHED_DROPOFF".equals(state.trip.status)) {
                    ((ActiveRideFragment) view).tripActions.a(R.id.end_trip, new CompleteRideClickListener((ActiveRideFragment) view));
                }
                ((RideMapFragment) view).locationButton.e();
            } else {
                ((RideMapFragment) view).dismissOrderInfo();
            }
        } else {
            ((RideMapFragment) view).dismissOrderInfo();
            ((ActiveRideFragment) view).showDriverInfo(state.driverInfo);
            this.listenForOrders();
        }
        ((d.h.a.a.f.b_2) deviceManager.a).a();
    }

    /**
     * Unknown ids leave selectedDriver null and move nothing.
     */
    public void selectDriver(String id) {
        state.selectedDriver = state.drivers.get(id);
        if (state.selectedDriver != null) {
            d.g.a.a.i.b_2.a_2 cameraAnimationCallback = new d.g.a.a.i.b_2.a_2() {
                @Override
                public void a() {

                }
            };

            if (map != null && state.selectedDriver != null) {
                d.g.a.a.i.e_2 projection = map.b();
                LatLng driverLocation = state.selectedDriver.location.toLatLng();
                Point screenLocation;
                // Converts the order's LatLng to a screen point; the reply parcel is recycled once
                // read.
                try {
                    d.g.a.a.g.f.a_2 projectionDelegate = (u) projection.a;
                    Parcel data = projectionDelegate.c();
                    d.g.a.a.g.f.e_2.a(data, driverLocation);
                    Parcel reply = projectionDelegate.a(2, data);
                    d.g.a.a.e.b_2 wrappedPoint = d.g.a.a.e.b_2.a_2.a(reply.readStrongBinder());
                    reply.recycle();
                    screenLocation = (Point) d.g.a.a.e.c_2.a(wrappedPoint);
                } catch (RemoteException e) {
                    throw new m(e);
                }
                // Moving the target point down by mapOffset and centring the camera there leaves
                // the order mapOffset pixels above centre. For example, with a 202 px offset,
                // (540, 900) becomes (540, 1102).
                screenLocation.y=screenLocation.y+mapOffset;
                d.g.a.a.i.e_2 offsetProjection = map.b();
                LatLng latLng;
                // Converts the shifted screen point back to a LatLng to use as the camera target.
                try {
                    d.g.a.a.i.h.d_2 delegate = offsetProjection.a;
                    d.g.a.a.e.c_2 wrappedScreenLocation = new d.g.a.a.e.c_2<>(screenLocation);
                    d.g.a.a.g.f.a_2 offsetDelegate = (u) delegate;
                    Parcel data = offsetDelegate.c();
                    d.g.a.a.g.f.e_2.a(data, wrappedScreenLocation);
                    Parcel reply = offsetDelegate.a(1, data);
                    latLng = d.g.a.a.g.f.e_2.a(reply, LatLng.CREATOR);
                    reply.recycle();
                } catch (RemoteException e) {
                    throw new m(e);
                }
                d.g.a.a.i.a_2 cameraUpdate;
                // Builds the camera update that targets the shifted LatLng.
                try {
                    d.g.a.a.g.f.a_2 cameraDelegate = (t) d.c.a.k.j.a.g_2.f();
                    Parcel data = cameraDelegate.c();
                    d.g.a.a.g.f.e_2.a(data, latLng);
                    Parcel reply = cameraDelegate.a(8, data);
                    d.g.a.a.e.b_2 wrappedUpdate = d.g.a.a.e.b_2.a_2.a(reply.readStrongBinder());
                    reply.recycle();
                    cameraUpdate = new d.g.a.a.i.a_2(wrappedUpdate);
                } catch (RemoteException e) {
                    throw new m(e);
                }
                map.a(cameraUpdate, 500, cameraAnimationCallback);
            }
        }
    }

    /**
     * Any earlier registration is removed first. Both onStart and onMapReady call this, so without
     * it two listeners would feed the same markers.
     */
    public final void listenForOrders() {
        if(this.listenerRegistration!=null){
            this.listenerRegistration.a();
        }
        v orderRef =db.a("wser-orders");
        // CANCELLED is queried along with NEW so cancellations reach the listener and their
        // markers can be removed.
        List statuses = Arrays.asList(new String[]{"NEW", "CANCELLED"});
        d.g.c.l.j_2 statusField = d.g.c.l.j_2.a("status");
        s.a_2 op = s.a_2.IN;
        d.c.a.k.j.a.g_2.b((Object) statusField, (Object) "Provided field path must not be null.");
        d.c.a.k.j.a.g_2.b((Object) op, (Object) "Provided op must not be null.");
        boolean isDocumentIdField = statusField.a.g();
        boolean includeDocumentMetadata = true;
        d.g.c.l.g0.q.e_2 filterValue;
        // Document-id filters accept neither array-contains operator; their IN values are
        // converted one by one.
        if (isDocumentIdField) {
            if (op == s.a_2.ARRAY_CONTAINS || op == s.a_2.ARRAY_CONTAINS_ANY) {
                String message = "Invalid query. You can't perform '" + op.e + "' queries on FieldPath.documentId().";
                throw new IllegalArgumentException(message);
            }
            if (op == s.a_2.IN) {
                orderRef.a(statuses, op);
                List<d.g.c.l.g0.q.e_2> values = new ArrayList<>();
                for (Object status : statuses) {
                    values.add(orderRef.a(status));
                }
                filterValue = new d.g.c.l.g0.q.a_2(values);
            } else {
                filterValue = orderRef.a(statuses);
            }
        } else {
            if (op == s.a_2.IN || op == s.a_2.ARRAY_CONTAINS_ANY) {
                orderRef.a(statuses, op);
            }
            filterValue = orderRef.b.f.a(statuses, op == s.a_2.IN);
        }
        r filter = r.a(statusField.a, op, filterValue);
        s.a_2 filterOp = filter.a;
        List arrayOps = Arrays.asList(new s.a_2[]{s.a_2.ARRAY_CONTAINS, s.a_2.ARRAY_CONTAINS_ANY});
        List disjunctiveOps = Arrays.asList(new s.a_2[]{s.a_2.ARRAY_CONTAINS_ANY, s.a_2.IN});
        boolean isArrayOp = arrayOps.contains(filterOp);
        boolean isDisjunctiveOp = disjunctiveOps.contains(filterOp);
        // These checks reject combining this filter with incompatible filters or orderBy clauses
        // already on the query.
        if (filter.a()) {
            d.g.c.l.g0.j_2 existingInequality = orderRef.a.f();
            d.g.c.l.g0.j_2 newInequality = filter.c;
            if (existingInequality != null && !existingInequality.equals(newInequality)) {
                String message = String.format("All where filters other than whereEqualTo() must be on the same field. But you have filters on '%s' and '%s'",
                        existingInequality.a(), newInequality.a());
                throw new IllegalArgumentException(message);
            }
            d.g.c.l.g0.j_2 firstOrderBy = orderRef.a.b();
            if (firstOrderBy != null && !firstOrderBy.equals(newInequality)) {
                String fieldName = newInequality.a();
                String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
                        fieldName, fieldName, firstOrderBy.a());
                throw new IllegalArgumentException(message);
            }
        } else if (isDisjunctiveOp || isArrayOp) {
            s.a_2 conflictingOp;
            if (isDisjunctiveOp) {
                conflictingOp = orderRef.a.a(disjunctiveOps);
            } else {
                conflictingOp = null;
            }
            if (conflictingOp == null && isArrayOp) {
                conflictingOp = orderRef.a.a(arrayOps);
            }
            if (conflictingOp != null) {
                if (conflictingOp == filterOp) {
                    String message = "Invalid Query. You cannot use more than one '" + filterOp.e + "' filter.";
                    throw new IllegalArgumentException(message);
                }
                String message = "Invalid Query. You cannot use '" + filterOp.e + "' filters with '" + conflictingOp.e + "' filters.";
                throw new IllegalArgumentException(message);
            }
        }
        i0 coreQuery = orderRef.a;
        d.c.a.k.j.a.g_2.b(!coreQuery.h(), "No filter is allowed for document query", new Object[0]);
        d.g.c.l.g0.j_2 inequalityField;
        if (filter.a()) {
            inequalityField = filter.c;
        } else {
            inequalityField = null;
        }
        d.g.c.l.g0.a_2 queryInequality = coreQuery.f();
        d.c.a.k.j.a.g_2.b(queryInequality == null || inequalityField == null || queryInequality.equals(inequalityField), "Query must only have one inequality field",
                new Object[0]);
        d.c.a.k.j.a.g_2.b(coreQuery.a.isEmpty() || inequalityField == null || coreQuery.a.get(0).b.equals(inequalityField),
                "First orderBy must match inequality field", new Object[0]);
        // The existing filter list is copied and a new query object is built, so the base query is
        // left unchanged.
        List existingFilters = coreQuery.d_4;
        List filters = new ArrayList<>(existingFilters);
        filters.add(filter);
        i0 filteredQuery = new i0(coreQuery.e, coreQuery.f, filters, coreQuery.a, coreQuery.g, coreQuery.h, coreQuery.i, coreQuery.j);
        l firestore = orderRef.b;
        v query = new v(filteredQuery, firestore);
        d.g.c.l.h_2 listener = new d.g.c.l.h_2() {
            @Override
            public void a(Object snapshot, d.g.c.l.m e) {
                x value = (x) snapshot;

                // On error the current markers and state stay as they are.
                if (e != null) {
                    Log.w("DriverMapPresenter", "Listen failed.", e);
                    return;
                }

                if (value != null) {
                    List<DriverInfo> drivers = new ArrayList<>();
                    d.f.a.c.s gson = new d.f.a.c.s(null, null, null);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    for (w doc : value) {
                        // Cancelled orders are removed from state and map and are never passed to
                        // updateDriverList.
                        if ("CANCELLED".equals(doc.a("status"))) {
                            if (state.drivers.containsKey(doc.b())) {
                                DriverInfo driverInfo = state.drivers.remove(doc.b());
                                driverInfo.marker.e();
                            }
                            continue;
                        }
                        DriverInfo driver;
                        if (doc.a() != null) {
                            driver = gson.a(doc.a(), DriverInfo.class);
                            // Driver ids are the document ids, which are also the keys of
                            // state.drivers.
                            driver.id = doc.b();
                        } else {
                            driver = null;
                        }
                        drivers.add(driver);
                    }
                    // If every document was cancelled the list is empty, and updateDriverList does
                    // nothing.
                    updateDriverList(drivers);
                }
            }
        };
        d.g.c.l.s metadataChanges = d.g.c.l.s.EXCLUDE;
        Executor executor = d.g.c.l.j0.l.a;
        d.c.a.k.j.a.g_2.b((Object) executor, (Object) "Provided executor must not be null.");
        d.c.a.k.j.a.g_2.b((Object) metadataChanges, (Object) "Provided MetadataChanges value must not be null.");
        d.c.a.k.j.a.g_2.b((Object) listener, (Object) "Provided EventListener must not be null.");
        q.a_2 options = new q.a_2();
        // With EXCLUDE both flags are false, so metadata-only changes do not trigger the listener.
        options.a = metadataChanges == d.g.c.l.s.INCLUDE;
        options.b = metadataChanges != d.g.c.l.s.INCLUDE ? false : includeDocumentMetadata;
        options.c = false;
        // A limitToLast query needs at least one orderBy clause.
        if (query.a.e() && query.a.a.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        d.g.c.l.u eventHandler = new d.g.c.l.u(query, listener);
        d.g.c.l.e0.l asyncListener = new d.g.c.l.e0.l<>(executor, eventHandler);
        j0 queryListener = query.b.h.a(query.a, options, asyncListener);
        z client = query.b.h;
        f0 registration = new f0(client, queryListener, asyncListener);
        d.c.a.k.j.a.g_2.a((Activity) null, registration);
        // Kept so onStop, the next listenForOrders call and StatusSuccessListener can detach it.
        this.listenerRegistration = registration;
    }

    @Override
    public void onMapReady(d.g.a.a.i.b_2 googleMap) {
        super.onMapReady(googleMap);
        Log.d("DriverMapPresenter", "Device id: " + state.driverInfo.deviceId);
        // Device updates are wired up only once the map exists. Orders are also started here,
        // because onStart may run before the map is ready.
        deviceChannel.subscribeToDeviceUpdates(state.driverInfo.deviceId, this);
        deviceManager.a(deviceChannel, state.driverInfo.deviceId);
        d.h.a.a.f.b_2 mapAdapter = (d.h.a.a.f.b_2) deviceManager.a;
        mapAdapter.g.a.add(this);
        mapAdapter.a();
        if (state.trip == null) {
            this.listenForOrders();
            ((ActiveRideFragment) view).showDriverInfo(state.driverInfo);
        }
    }

    /**
     * Merges a snapshot into state.drivers. Orders missing from newList are not removed here; only
     * cancelled documents remove entries.
     */
    public final void updateDriverList(List<DriverInfo> newList) {
        if (newList.isEmpty()) {
            return;
        }
        // First fill: every order gets a marker, and the method returns without touching the
        // adapter.
        if (state.drivers.isEmpty()) {

            for (DriverInfo driver : newList) {
                driver.marker = ((ActiveRideFragment) view).buildPickupMarker(driver);
                // Each marker is given the order id; onMarkerClick matches a marker's String value
                // against state.drivers keys.
                driver.marker.a(driver.id);
                state.drivers.put(driver.id, driver);
            }

            return;
        }
        List<DriverInfo> updateList = new ArrayList<>();
        for (DriverInfo driver : newList) {
            DriverInfo oldDriver = state.drivers.get(driver.id);
            if (oldDriver == null) {
                driver.marker = ((ActiveRideFragment) view).buildPickupMarker(driver);
                driver.marker.a(driver.id);
                state.drivers.put(driver.id, driver);

                // Only orders not seen before are handed to the adapter.
                updateList.add(driver);
                continue;
            }

            // Fields are copied into the existing object rather than replacing it, so its marker
            // and selectedDriver keep pointing at the same instance.
            oldDriver.status = driver.status;
            oldDriver.createdAt = driver.createdAt;
            oldDriver.location = driver.location;
            oldDriver.destination = driver.destination;
            oldDriver.customerName = driver.customerName;
            oldDriver.customerPhone = driver.customerPhone;
            oldDriver.fare = driver.fare;
            oldDriver.note = driver.note;
            oldDriver.marker.a(new LatLng(driver.location.latitude, driver.location.longitude));
        }
        ((RideMapFragment) view).adapter.addDrivers(updateList);
        ((RideMapFragment) view).adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMarkerClick(d.g.a.a.i.i.h_2 marker) {
        // The click is consumed only for markers tagged with a known order id. Returning false
        // leaves other markers to the map's default handling.
        if (marker.c() instanceof String) {
            String id = (String) marker.c();

            if (state.drivers.containsKey(id)) {
                selectDriver(id);
                return true;
            }
        }

        return false;
    }

    public interface MapView extends BasePresenter.PresenterView, LocationHelper.LocationHelperListener {

    }

    /**
     * drivers is keyed by order document id. selectedDriver stays null until a known id is
     * selected.
     */
    public static class MapState extends BasePresenter.BasePresenterState {
        public Map<String, DriverInfo> drivers = new HashMap<>();
        public DriverInfo selectedDriver;

        public MapState(Context context) {
            super(context);
        }
    }
}
