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
import com.google.gson.Gson;
import com.sollefen.wser.components.MainActivity;

import d.g.c.l.f_2;

import app.RoleSelectionFragment;
import app.UserInfoFragment;
import app.UserStore;
import app.model.DriverInfo2;

import java.util.HashMap;
import java.util.Map;

/*
 * Registration activity for drivers and riders
 * */

public class RegistrationActivity extends AppCompatActivity {

    public Gson gson = new Gson();
    public ProgressDialog progressDialog;

    public void handleUser(final DriverInfo2 user) {
        Fragment f;
        if (TextUtils.isEmpty(user.type)) {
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
            f = new UserInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            f.setArguments(bundle);
            showFragment(f);
        } else if (TextUtils.isEmpty(user.id)) {

            progressDialog.show();

            if ("driver".equals(user.type)) {
                String dId = d.c.a.k.j.a.g_2.c(this);
                d.h.b.d_2 client = new d.h.b.d_2(dId, this);

                // stores the driver's name as the tracking device name
                String name = user.name;
                d.h.b.k.a_2.c("DraneTec", "setDeviceName " + name);
                client.b = name == null ? "" : name;
                client.a.a.a.a("key_name", client.b);

                Map<String, Object> devMetaData = new HashMap<>();
                devMetaData.put("name", user.name);
                devMetaData.put("phone_number", user.phoneNumber);

                Map<String, Object> carInfo = new HashMap<>();
                carInfo.put("model", user.car.model);
                carInfo.put("license_plate", user.car.licensePlate);
                devMetaData.put("car", carInfo);
                client.a(d.h.b.q.b_2.e().a(devMetaData));

                d.h.b.k.a_2.c("DraneTec", "getDeviceID");
                String deviceId = client.a.a.c();
                user.deviceId = deviceId;
            }

            Task<f_2> document = UserStore.addUser(user);
            document.addOnSuccessListener(new OnSuccessListener<f_2>() {
                                @Override
                                public void onSuccess(f_2 documentReference) {
                                    runOnUiThread(() -> progressDialog.cancel());
                                    user.id = documentReference.b();

                                    handleUser(user);
                                }
                            }
            );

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
                String json = new ObjectMapper(null,null,null).writeValueAsString(user);
                SharedPreferences pref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                pref.edit().putString("user", json).apply();
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, MainActivity.class));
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
        String user = p.getString("user", "{}");
        DriverInfo2 d1 = gson.fromJson(user, DriverInfo2.class);

        handleUser(d1);
    }

    public final void showFragment(Fragment f) {

        FragmentTransaction ft = getSupportFragmentManager().a();
        ft.a(R.id.fragment_frame, f);
        ft.b();
        findViewById(R.id.fragment_frame).setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    }
}
