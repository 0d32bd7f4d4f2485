/*
 * Registration step with two buttons that both end in RegistrationActivity.handleUser. Each button
 * gets its own RoleListener carrying a fixed role string. On click, the listener takes the User
 * stored in the fragment arguments under "user", sets its type and passes it on. The fragment
 * therefore needs those arguments and a RegistrationActivity host, or the read or the cast fails.
 */
package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sollefen.wser.R;
import com.sollefen.wser.RegistrationActivity;

import app.model.User;

/**
 * Registration step: the user says whether they drive or ride.
 */
public class RoleSelectionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_selection, container, false);
        view.findViewById(R.id.role_driver).setOnClickListener(new RoleListener("driver"));
        view.findViewById(R.id.role_rider).setOnClickListener(new RoleListener("rider"));
        return view;
    }

    /**
     * The role strings must match what later steps compare against; UserInfoFragment, for example,
     * shows car fields only when the type equals "driver".
     */
    class RoleListener implements View.OnClickListener {
        final String type;

        RoleListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            User user = getArguments().getParcelable("user");
            user.type = type;
            ((RegistrationActivity) getActivity()).handleUser(user);
        }
    }
}
