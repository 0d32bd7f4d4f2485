/*
 * Second registration step: it fills the User from the fragment arguments with the typed-in
 * details and passes it to RegistrationActivity.handleUser. The role set in the previous step
 * decides once, at inflation, whether the car inputs are visible and whether a Car is built on
 * save. The save click checks the name before any field of the User is changed.
 */
package app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sollefen.wser.R;
import com.sollefen.wser.RegistrationActivity;

import app.model.User;

/**
 * Registration step: name and phone number, and for a driver the car. A name is required.
 */
public class UserInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        final User user = getArguments().getParcelable("user");
        // The constant is compared first, so a null type counts as not a driver instead of
        // throwing.
        final boolean driver = "driver".equals(user.type);
        view.findViewById(R.id.car_fields).setVisibility(driver ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText name = view.findViewById(R.id.given_name);
                // Trimming first means a name made only of spaces is rejected like an empty one.
                // The error appears on the field and the click ends with the User unchanged.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    name.setError(getString(R.string.name_needed));
                    return;
                }
                user.name = name.getText().toString().trim();
                // Phone, model and plate are optional; an empty box stores an empty string, not
                // null.
                user.phoneNumber = text(view, R.id.phone_number);
                if (driver) {
                    // A new Car is built on every save, replacing any Car the User already had.
                    user.car = new User.Car();
                    user.car.model = text(view, R.id.car_model);
                    user.car.licensePlate = text(view, R.id.license_plate);
                }
                ((RegistrationActivity) getActivity()).handleUser(user);
            }
        });
        return view;
    }

    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }
}
