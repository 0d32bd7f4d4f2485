/*
 * Click handler for a notification's close button: removes the entry at the position captured when
 * the row was bound, then refreshes the whole list.
 */
package app.notification;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;

    public final int position;

    public DismissClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.notifications.remove(position);

        adapter.notifyDataSetChanged();
    }
}
