/*
 * The main screen after registration. It reads the user that RegistrationActivity stored as JSON
 * under "user" and, if that parses, fills fragment_frame. With fine location granted it shows the
 * role fragment; without it, it shows LocationPermissionFragment. A permission result with request
 * code 10 either shows the role fragment or offers to open this app's system settings page.
 */
package com.sollefen.wser.components;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollefen.wser.R;

import app.LocationPermissionFragment;
import app.model.User;
import app.ride.RideMapFragment;
import app.driver.map.ActiveRideFragment;
import app.ride.rider.RiderFragment;

/*
 * Load different layout based on Location/gps permission
 * */

public class MainActivity extends FragmentActivity {

    /**
     * Null until onCreate parses preferences; it stays null when parsing fails, and onCreate then
     * returns early.
     */
    public User user;

    public final void showRoleFragment() {

        // Any type other than "driver", including "rider", gets RiderFragment; user.type must be
        // non-null here.
        RideMapFragment f = user.type.equals("driver") ? new ActiveRideFragment() : new RiderFragment();

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.fragment_frame, f);
        t.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

         ObjectMapper mapper = new ObjectMapper(null,null,null);

        SharedPreferences p = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // With nothing stored, Jackson fails on the empty default, the exception is caught, and
        // user stays null.
        String data = p.getString("user", "");

        try {
            user = mapper.readValue(data, User.class);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        // Leaves fragment_frame empty when there is no readable user.
        if (user == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showRoleFragment();
        } else {
            LocationPermissionFragment permissionFragment = new LocationPermissionFragment();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.fragment_frame, permissionFragment);
            t.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 10 is handled; results for other codes do nothing beyond the super
        // call.
        switch (requestCode) {
            case 10: {
                // A grant counts only when the result holds exactly that one permission; riders
                // get the role fragment whatever the outcome.
                if ((permissions.length == 1 && permissions[0].equals(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) || "rider".equals(user.type)) {
                    showRoleFragment();

                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setNegativeButton(android.R.string.cancel, null);
                    alertDialog.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:" URI points the settings screen at this app's details
                            // page, where the user can grant location.
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, 10);
                        }
                    });
                    alertDialog.setMessage(R.string.you_can_allow);
                    alertDialog.setTitle(R.string.app_settings);
                    alertDialog.show();



                }
            }
        }
    }
}
