/*
 * Drives the whole app from text commands read on standard input, one per line, on a 360×640 dp
 * screen with native graphics so that screenshots render. run starts a TrackingBackend, points the
 * app's REST, GraphQL and WebSocket settings at it, places the device, launches the app and passes
 * each line to command. Most commands are followed by settle. settle advances the main looper in
 * 100 ms steps with short real sleeps, and on each step follow starts queued services and opens or
 * closes activities, keeping them in stack. Output prefixes: > echoes a command, ! reports a
 * problem, and parentheses show what the app did.
 */
package com.sollefen.wser.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sollefen.wser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.TrackingBackend;
import tracking.core.SdkTestSupport;

/**
 * The host's part of a run: the launcher, a screen and a finger, the device's GPS and activity
 * recognizer, the system's broadcasts, the other phones and the order service (the orders store)
 * and the backend's operator. Reads the README's commands until the end of input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {
    /** The commands that need a screen, refused while the app is closed. */
    private static final List<String> ON_SCREEN = Arrays.asList("tap", "type", "back", "screen", "shot", "grant", "deny", "touch");
    /** Where the device stands, until a gps line moves it. */
    private double latitude = 51.5074;
    private double longitude = -0.1278;
    /**
     * Jackson mapper for the order command's JSON argument and the orders listing.
     */
    private final ObjectMapper json = new ObjectMapper();
    private TrackingBackend backend;
    /**
     * Activities in the order they were opened. The last one is on screen, and an empty list means
     * the app is closed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Toasts already reported, so settle prints only toasts shown since the last report.
     */
    private int toasts;
    /**
     * The last permission request answered. A second grant or deny for the same request changes
     * the permission but sends no second result.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * One controller per service class, reused until the service stops itself, so repeated starts
     * reach the same instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Incremented for every onStartCommand, so each start gets a new id.
     */
    private int startIds;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend accepts the key the app ships in its resources, so the app's own client
        // authenticates.
        backend = TrackingBackend.start(app.getString(R.string.publishable_key));
        TrackingBackend.installTrust();
        // Committed before launch, so the app's config finds the backend's addresses from its
        // first read.
        app.getSharedPreferences("app.settings.AppConfig", 0).edit()
                .putString("base_API_URL", backend.hostPort())
                .putString("graphql_api_url", backend.graphQlUrl())
                .putString("graphql_ws_url", backend.webSocketUrl())
                .commit();
        try {
            // The device has a location before the app starts, so location requests made at launch
            // already have a reading.
            SdkTestSupport.fix(app, latitude, longitude);
            System.out.println("(device at " + latitude + ", " + longitude + ")");
            command("launch");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.trim().isEmpty()) {
                    System.out.println("> " + line.trim());
                    try {
                        command(line.trim());
                    } catch (IllegalArgumentException | IndexOutOfBoundsException | ReflectiveOperationException | JsonProcessingException | JsonParseException e) {
                        System.out.println("! " + e);
                    }
                }
            }
        } finally {
            backend.close();
        }
    }

    private void command(String line) throws Exception {
        // Splits into at most three words, so the third keeps its spaces for typed text and JSON.
        // 'order o1 {"a": 1}' gives order, o1 and '{"a": 1}'.
        String[] words = line.split("\\s+", 3);
        Application app = RuntimeEnvironment.getApplication();
        // Screen commands need a top activity; without one, top() would throw on the empty stack.
        if (stack.isEmpty() && ON_SCREEN.contains(words[0])) {
            System.out.println("! the app is closed");
            return;
        }
        switch (words[0]) {
            case "launch":
                // The launcher intent names the launcher activity by component, which launch turns
                // into a class.
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                settle(Duration.ofSeconds(1));
                printScreen();
                return;
            case "tap":
                View view = find(words[1]);
                // Climbs to the nearest clickable ancestor, so a tap on a label inside a clickable
                // row clicks the row. Without one, it stops at the top of the view tree and clicks
                // that.
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view != null) {
                    view.performClick();
                }
                break;
            case "type":
                View field = find(words[1]);
                // With no text after the id, the field is cleared.
                if (field instanceof EditText) {
                    ((EditText) field).setText(words.length > 2 ? words[2] : "");
                } else if (field != null) {
                    System.out.println("! " + words[1] + " takes no text");
                }
                break;
            case "back":
                // A showing dialog of the top activity takes the back press before the activity
                // does.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "screen":
                printScreen();
                return;
            case "shot":
                shot(words[1]);
                return;
            case "grant":
            case "deny":
                answer(words[1], words[0].equals("grant"));
                break;
            case "touch":
                touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "wait":
                SdkTestSupport.fix(app, latitude, longitude);
                // Repeats the current location, then lets the given seconds pass with 100 ms of
                // real sleep per 100 ms step, so background threads keep pace with looper time.
                // "wait 2.5" gives 25 steps.
                settle(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)), 100);
                return;
            case "gps":
                latitude = Double.parseDouble(words[1]);
                longitude = Double.parseDouble(words[2]);
                SdkTestSupport.fix(app, latitude, longitude);
                break;
            case "activity":
                // The name must be a DetectedActivity constant such as IN_VEHICLE, read by
                // reflection and delivered with confidence 100. An unknown name throws
                // NoSuchFieldException, which run prints.
                ActivityRecognition.getClient(app).deliver(new ActivityRecognitionResult(Collections.singletonList(
                        new DetectedActivity(DetectedActivity.class.getField(words[1]).getInt(null), 100)),
                        System.currentTimeMillis(), SystemClock.elapsedRealtime()));
                break;
            case "broadcast":
                app.sendBroadcast(new Intent(words[1]));
                break;
            case "order":
                // Merges the given JSON fields into the order document, creating it when absent;
                // fields not named keep their values.
                DocumentReference order = FirebaseFirestore.getInstance().collection("wser-orders").document(words[1]);
                DocumentSnapshot current = order.get().getResult();
                Map<String, Object> fields = current.exists() ? current.getData() : new LinkedHashMap<String, Object>();
                fields.putAll(json.readValue(words[2], Map.class));
                order.set(fields);
                break;
            case "orders":
                for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection("wser-orders").get().getResult()) {
                    System.out.println(document.getId() + " " + json.writeValueAsString(document.getData()));
                }
                return;
            case "create-trip":
                // The third word, when present, is passed as the trip's JSON; otherwise "{}".
                System.out.println("(trip) " + backend.createTrip(words[1], words.length > 2 ? words[2] : "{}"));
                break;
            case "complete-trip":
                backend.completeTrip(words[1]);
                break;
            case "device-settings":
                backend.putDeviceSettings(words[1], words[2]);
                return;
            case "events":
                for (JsonObject event : backend.events(words[1])) {
                    System.out.println(event);
                }
                return;
            default:
                System.out.println("! unknown command: " + words[0]);
                return;
        }
        // Commands that changed something fall through to a one-second settle; reads, and commands
        // that settle themselves, return before it.
        settle(Duration.ofSeconds(1));
    }

    private void settle(Duration time) throws Exception {
        settle(time, 20);
    }

    /** Lets the given time pass on the main looper's clock, and realMillis of each 100 ms for the other threads. */
    private void settle(Duration time, long realMillis) throws Exception {
        // At least one step, each advancing at most 100 ms. 1 s gives 10 steps of 100 ms, and 50
        // ms gives one step of 50 ms. The remainder is lost, so 250 ms advances 200 ms.
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            Thread.sleep(realMillis);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, time.toMillis())));
            follow();
        }
        // Only the latest toast text is printed, so two toasts within one settle show as one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Runs the app's services that were started, as Android would. */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Loops until the queue is empty, so starts queued while earlier ones ran are handled in
        // the same pass.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
            ServiceController<? extends Service> service = services.get(type);
            // A service that stopped itself is replaced by a newly created instance, as Android
            // would start a new one.
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                service = Robolectric.buildService(type, next).create();
                services.put(type, service);
            }
            // withIntent makes onStartCommand receive this intent rather than the one the
            // controller was built with.
            service.withIntent(next).startCommand(0, ++startIds);
            System.out.println("(service) " + type.getSimpleName() + " " + next.getAction());
        }
    }

    /** Opens the app's activities that were started and closes the finished ones. */
    private void follow() throws ClassNotFoundException {
        runServices();
        Application app = RuntimeEnvironment.getApplication();
        // Repeats until a pass neither opens nor closes anything, since opening or closing one
        // activity can start or finish another.
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                changed = true;
                // Only this app's activities can be built. A permission request prints the
                // permissions asked for, and any other outside intent is printed as it is.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(next);
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    System.out.println("(asks for) " + String.join(" ", next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
                } else {
                    System.out.println("(intent) " + next);
                }
            }
            // Scans from the top down, so removing index i leaves the lower indexes valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.remove(i);
                    done.pause().stop().destroy();
                    changed = true;
                    if (stack.isEmpty()) {
                        System.out.println("(the app closed)");
                    } else if (i == stack.size()) {
                        stack.get(stack.size() - 1).start().resume();
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
            System.out.println("(screen) " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Returns the latest dialog only while it is showing and belongs to the top activity. Its
     * context is unwrapped down to an Activity, so a dialog of an activity lower in the stack is
     * ignored.
     */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top() ? dialog : null;
    }

    private View find(String name) {
        // A framework id, such as a dialog's android:button1, is named with its package.
        int id = name.startsWith("android:")
                ? top().getResources().getIdentifier(name.substring(8), "id", "android")
                : top().getResources().getIdentifier(name, "id", top().getPackageName());
        // A showing dialog is searched first, so an id present in both resolves to the dialog's
        // view.
        View view = null;
        if (dialog() != null) {
            view = dialog().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            view = top().getWindow().getDecorView().findViewById(id);
        }
        // id 0 means the name is no known id; a view that is not shown counts as absent too.
        if (id == 0 || view == null || !view.isShown()) {
            System.out.println("! no " + name + " on the screen");
            return null;
        }
        return view;
    }

    /** The user allows or refuses a permission, answering the app's open request. */
    private void answer(String permission, boolean allowed) {
        if (allowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        }
        // The grant or deny applies even with no request pending; a result goes out only for a
        // request not answered before.
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                // Each requested permission is answered as it now stands, so permissions not named
                // in the command are reported as currently held or refused.
                results[i] = ContextCompat.checkSelfPermission(top(), request.requestedPermissions[i]);
            }
            // As Android answers: a result to the request, which also ends it, so that the activity may ask again.
            shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
    }

    private void printScreen() {
        System.out.println("[" + top().getClass().getSimpleName() + "]");
        // Starts at the content root, so the window decor around it stays out of the listing.
        print(top().findViewById(android.R.id.content), "  ");
        if (dialog() != null) {
            System.out.println("[dialog]");
            print(dialog().getWindow().getDecorView(), "  ");
        }
    }

    private void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = null;
        // The top byte of a resource id is its package: 0x7f for the app, printed by name, and
        // 0x01 for the framework, printed with android: only when clickable (dialog buttons), the
        // same name tap accepts.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            id = view.getResources().getResourceEntryName(view.getId());
        } else if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x01 && view.isClickable()) {
            id = "android:" + view.getResources().getResourceEntryName(view.getId());
        }
        String text = null;
        if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
            if (text.isEmpty() && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
        }
        String next = indent;
        // Views with neither id nor text are not printed and do not indent their children, which
        // keeps layout wrappers out of the listing.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : "")
                    + (view instanceof TextView && ((TextView) view).getError() != null ? " ! " + ((TextView) view).getError() : ""));
            next = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), next);
            }
        }
    }

    /** A finger's tap at a pixel of the screen; an open dialog's window, centred as shot draws it, takes it. */
    private void touch(float x, float y) {
        // Coordinates are screen pixels. A dialog window is taken as centred on the decor, so its
        // offset is half the size difference: a 1080-pixel-wide screen and an 800-pixel-wide
        // dialog put dialog x 0 at screen x 140.
        View decor = top().getWindow().getDecorView();
        View window = dialog() != null ? dialog().getWindow().getDecorView() : decor;
        long now = SystemClock.uptimeMillis();
        // A down and an up with the same time and place make a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action,
                    x - (decor.getWidth() - window.getWidth()) / 2f, y - (decor.getHeight() - window.getHeight()) / 2f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        // Draws the activity's decor into an ARGB bitmap of the decor's size, then any showing
        // dialog centred over it, with the same offset touch uses.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // A relative path resolves against the working directory of the test run; PNG is lossless,
        // so the quality argument has no effect.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(shot) " + file);
    }
}
