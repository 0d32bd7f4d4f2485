/*
 * Decides where the app starts. On creation it requests runtime permissions, then checks for a
 * "user" entry in the preferences file named after the package, the same file that
 * RegistrationActivity writes and MainActivity reads. With no entry it shows a login button that
 * opens RegistrationActivity. With an entry it goes straight to MainActivity if fine location is
 * granted; otherwise it polls for that permission on the shared handler until it is granted. Every
 * exit goes through a fade transition and finish(), so pressing back never returns here, and
 * onDestroy cancels any pending poll.
 */
package com.sollefen.wser;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sollefen.wser.components.MainActivity;

/*
 * Activity for login page and location/ gps checking
 * */

public class LauncherActivity extends AppCompatActivity {

    public View fullscreenControls;
    /**
     * Stays null unless a stored user exists without fine location; onDestroy passes it to
     * removeCallbacks on every path.
     */
    public Runnable locationCheckTask;
    /**
     * Created on the main thread, so posted runnables run on the UI thread, where the Toast calls
     * in the poll need to be.
     */
    public final Handler handler = new Handler();

    //handles permission
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        String[] permissions = new String[]{
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ActivityCompat.requestPermissions(this, permissions, 1);

        // Stops at the first permission that is not granted and requests the whole array again; if
        // all are granted, nothing more is requested.
        for (int i = 0; i < permissions.length; ++i) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                break;
            }
        }
        fullscreenControls = findViewById(R.id.fullscreen_content_controls);

        fullscreenControls.setVisibility(View.VISIBLE);

        // Only the presence of the "user" key matters here; its JSON content is not parsed until
        // MainActivity reads it.
        SharedPreferences pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (pref.contains("user")) {
            findViewById(R.id.login).setVisibility(View.GONE);
            // Only ACCESS_FINE_LOCATION decides; a coarse-only grant still leads to polling.
            if (hasLocationPermission()) {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            } else {
                // checks again every 10 seconds until location permission is granted
                locationCheckTask = new Runnable() {
                    @Override
                    public void run() {
                        if (hasLocationPermission()) {
                            openActivity(LauncherActivity.this, MainActivity.class);
                        } else {
                            // Each run schedules the next before showing the toast, so the chain
                            // keeps going every 10 s until permission is granted or onDestroy
                            // removes it.
                            handler.postDelayed(locationCheckTask, 10 * 1000);
                            Toast.makeText(LauncherActivity.this, "Please Enable Location", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                // Permission was just checked above, so the first re-check waits the full 10 s.
                handler.postDelayed(locationCheckTask, 10 * 1000);
                Toast.makeText(this, "Please Enable Location", Toast.LENGTH_SHORT).show();
            }
        } else {
            findViewById(R.id.login).setVisibility(View.VISIBLE);
            findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(LauncherActivity.this, RegistrationActivity.class);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // the permission check repeats only while this screen exists
        handler.removeCallbacks(locationCheckTask);
        super.onDestroy();
    }

    /**
     * Lets the anonymous Runnable and click listener reach navigateTo through the outer instance.
     */
    public static void openActivity(LauncherActivity activity, Class c) {
        activity.navigateTo(c);
    }

    /**
     * Starts the target, then finishes this activity so it leaves the back stack.
     */
    public final void navigateTo(Class<?> target) {
        startActivity(new Intent(this, target));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
