/*
 * Shows one button that asks the system for fine location access. The fragment never sees the
 * answer itself. The request is made for the hosting activity with request code 10, so the grant
 * or denial is delivered to that activity's permission result callback, which has to check for
 * that same code.
 */
package app;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sollefen.wser.R;

/**
 * Asks for the location permission; the activity's onRequestPermissionsResult (code 10) answers.
 */
public class LocationPermissionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_permission, container, false);
        view.findViewById(R.id.allow_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
            }
        });
        return view;
    }
}
