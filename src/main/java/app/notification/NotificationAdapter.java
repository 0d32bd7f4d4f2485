/*
 * RecyclerView adapter over driver notifications, each row showing a pickup address, a relative
 * time and a close control. addNotifications merges new items, sorts them newest first and caps
 * the list at five. Row and close clicks go to listeners that hold this adapter and the position
 * bound at that time.
 */
package app.notification;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollefen.wser.R;

import app.model.DriverInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * This adapter and both click listeners change this list in place, so they all see the same
     * list.
     */
    public List<DriverInfo> notifications = new ArrayList<>();

    public NotificationListener listener;

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
         public TextView addressView;

         public TextView dateView;

         public View closeView;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            this.addressView = itemView.findViewById(R.id.address);
            this.dateView = itemView.findViewById(R.id.date);
            this.closeView = itemView.findViewById(R.id.close);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.notification_item, parent, false);
        // create ViewHolder
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

        DriverInfo notification = notifications.get(position);

        viewHolder.addressView.setText(notification.pickup.address);
        // Within a week the string is relative at minute resolution; older times use an
        // abbreviated absolute date with weekday, year and time.
        String relativeDateTime = DateUtils.getRelativeDateTimeString(holder.itemView.getContext(),
                notification.timestamp.getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME)
                .toString();
        viewHolder.dateView.setText(relativeDateTime);

        // Listeners are rebuilt on every bind, so each one holds the position current at that
        // bind.
        viewHolder.closeView.setOnClickListener(new DismissClickListener(this, position));

        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
    public void addNotifications(Collection<DriverInfo> notifications) {
        // Works on a copy so that clearing the live list below cannot disturb the merged data or
        // the subList view taken from it.
        List<DriverInfo> result = new ArrayList<>(this.notifications);
        result.addAll(notifications);
        Collections.sort(result, new Comparator<DriverInfo>() {
            public int compare(DriverInfo o1, DriverInfo o2) {
                // The reversed comparison sorts by timestamp, newest first. Example: 3 current
                // items plus 4 new ones give 7 sorted entries, of which the newest 5 are kept.
                // Duplicates are not removed, and this method makes no notify call.
                return o2.timestamp.compareTo(o1.timestamp);
            }
        });
        this.notifications.clear();
        this.notifications.addAll(result.size() > 5 ? result.subList(0, 5) : result);
    }

    public interface NotificationListener {

    }
}
