/*
 * Click handler for a whole notification row. When a listener is set, it hides the fragment's
 * notification list and asks the driver presenter to select the order at this row. It then removes
 * the row from this adapter.
 */
package app.notification;

import android.view.View;

import app.driver.map.ActiveRideFragment;
import app.driver.map.DriverMapPresenter;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;

    public final int position;

    public NotificationClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        NotificationAdapter.NotificationListener listener = adapter.listener;
        if (listener != null) {
            // Hide the notifications and pass the tapped order to the driver presenter
            ActiveRideFragment fragment = ((ActiveRideFragment.RideNotificationListener) listener).fragment;
            ActiveRideFragment.getRecyclerView(fragment).setVisibility(View.INVISIBLE);
            DriverMapPresenter presenter = fragment.presenter;
            NotificationAdapter fragmentAdapter = fragment.notificationAdapter;
            presenter.selectOrder((fragmentAdapter.notifications.isEmpty() ? null
                    : fragmentAdapter.notifications.get(position)).id);
        }

        // Removal runs whether or not a listener is set.
        adapter.notifications.remove(position);

        adapter.notifyDataSetChanged();

    }
}
