/*
 * Moves a User through registration one step at a time. handleUser finds the first empty field in
 * the order type, name, id. It then either fills that field, shows a fragment to collect it, or
 * saves the user through UserStore, and calls itself again once the field is set. onCreate starts
 * it with the user stored as JSON under "user". The type comes from the package name when it
 * contains "driver" or "rider"; otherwise RoleSelectionFragment asks for it. Drivers are first
 * registered with a TrackingClient so their device id is saved too. Once Firestore returns a
 * document id, the full user is written back to preferences and MainActivity opens.
 */
package com.sollefen.wser;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.sollefen.wser.components.MainActivity;

import app.RoleSelectionFragment;
import app.UserInfoFragment;
import app.UserStore;
import app.logging.Logger;
import app.model.User;
import sdk.notification.util.StaticUtils;
import tracking.core.TrackingClient;

import java.util.HashMap;
import java.util.Map;

/*
 * Registration activity for drivers and riders
 * */

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Used only to read the stored user; writing uses Jackson, and MainActivity reads with
     * Jackson, so all three must map the same field names.
     */
    public Gson gson = new Gson();
    /**
     * Built non-cancelable in onCreate; it is visible only while UserStore.addUser is pending and
     * is cancelled by both listeners.
     */
    public ProgressDialog progressDialog;

    public void handleUser(final User user) {
        Fragment f;
        if (TextUtils.isEmpty(user.type)) {
            // "driver" is tested first because "rider" is a substring of "driver". A package name
            // containing "driver" would also match the second test, so the order alone makes it
            // type "driver".
            if (getPackageName().contains("driver")) {
                user.type = "driver";
                handleUser(user);
            } else if (getPackageName().contains("rider")) {
                user.type = "rider";
                handleUser(user);
            } else {
                f = new RoleSelectionFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", user);
                f.setArguments(bundle);
                showFragment(f);
            }
        } else if (TextUtils.isEmpty(user.name)) {
            // The fragments get the user as a Parcelable under "user", the same key used for role
            // selection.
            f = new UserInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            f.setArguments(bundle);
            showFragment(f);
        } else if (TextUtils.isEmpty(user.id)) {

            // Reached only when type and name are set but there is no id, meaning the user has not
            // yet been saved remotely.
            progressDialog.show();

            if ("driver".equals(user.type)) {
                String publishableKey = getString(R.string.publishable_key);
                TrackingClient client = new TrackingClient(publishableKey, this);

                // stores the driver's name as the tracking device name
                String name = user.name;
                Logger.info("DraneTec", "setDeviceName " + name);
                // A null name becomes "" for both the client label and the stored "key_name"
                // value.
                client.label = name == null ? "" : name;
                client.provider.sdkPreferences.store.putString("key_name", client.label);

                Map<String, Object> devMetaData = new HashMap<>();
                devMetaData.put("name", user.name);
                devMetaData.put("phone_number", user.phoneNumber);

                Map<String, Object> carInfo = new HashMap<>();
                // For drivers, user.car is dereferenced here, so it must be non-null by this step.
                carInfo.put("model", user.car.model);
                carInfo.put("license_plate", user.car.licensePlate);
                devMetaData.put("car", carInfo);
                client.setDeviceMetadata(StaticUtils.getGson().toJson(devMetaData));

                Logger.info("DraneTec", "getDeviceID");
                // Read after the metadata is set and put on the user, so the Firestore document
                // carries the tracking device id.
                String deviceId = client.provider.sdkPreferences.getDeviceId();
                user.deviceId = deviceId;
            }

            // Riders skip the tracking setup and come straight here.
            Task<DocumentReference> document = UserStore.addUser(user);
            document.addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                    runOnUiThread(() -> progressDialog.cancel());
                                    // With the id set, the recursive call takes the final branch,
                                    // which persists the user and opens MainActivity.
                                    user.id = documentReference.getId();

                                    handleUser(user);
                                }
                            }
            );

            // On failure the id stays empty and the screen stays as it is; nothing retries
            // automatically.
            document.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.cancel();
                            Toast.makeText(RegistrationActivity.this, "Error adding user", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {

            try {
                // Serializes the complete user, including id and any deviceId. If that throws, the
                // exception is only printed and the activity still moves on.
                String json = new ObjectMapper(null,null,null).writeValueAsString(user);
                SharedPreferences pref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                pref.edit().putString("user", json).apply();
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, MainActivity.class));
            // Removes registration from the back stack once the user is complete.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");

        SharedPreferences p = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // With nothing stored, "{}" gives a User with no fields set, so handleUser starts at the
        // type step.
        String user = p.getString("user", "{}");
        User storedUser = gson.fromJson(user, User.class);

        handleUser(storedUser);
    }

    /**
     * Replaces whatever is in fragment_frame and fades the container in; each step of handleUser
     * reuses the same frame.
     */
    public final void showFragment(Fragment f) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_frame, f);
        ft.commit();
        findViewById(R.id.fragment_frame).setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    }
}
