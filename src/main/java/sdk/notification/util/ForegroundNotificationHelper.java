/*
 * Builds and reposts the tracking service's ongoing notification. On Android 8 and later a channel
 * is created first. Icons and texts fall back to resource defaults, and
 * updateForegroundNotification posts a rebuilt notification under the caller's id, replacing the
 * one shown.
 */
package sdk.notification.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import tracking.core.ResourceIds;

/**
 * The tracking service's foreground notification. An icon id of -1 or a null text takes the
 * default: the app's icon and the ht_service_notification_* strings.
 */
public class ForegroundNotificationHelper {

    public static Notification buildForegroundNotification(Context context, int smallIconId, int largeIconId,
                                                           String title, String body, PendingIntent pendingIntent) {
        String channelId = context.getString(ResourceIds.ht_service_notification_channel_id);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Called on every build; creating a channel whose id already exists keeps that
            // channel, with only its name updated. Low importance makes no sound.
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(ResourceIds.ht_service_notification_channel_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        int appIcon = context.getApplicationInfo().icon;
        // Falls back from the given icon to the app's icon, then to a system location icon; for
        // example, -1 with an app icon of 0 gives ic_menu_mylocation.
        builder.setSmallIcon(smallIconId != -1 ? smallIconId : appIcon != 0 ? appIcon : android.R.drawable.ic_menu_mylocation)
                .setContentTitle(title != null ? title : context.getString(ResourceIds.ht_service_notification_title))
                .setContentText(body != null ? body : context.getString(ResourceIds.ht_service_notification_text))
                .setGroup(context.getString(ResourceIds.ht_service_notification_group_key))
                .setOngoing(true);
        if (largeIconId != -1) {
            // Decoded on every call, since the builder takes a bitmap and not a resource id.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId));
        }
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // On Android 8 and later the channel id is set on the builder, so it must already exist
        // when the notification is posted.
        return builder.build();
    }

    public static void updateForegroundNotification(Context context, int smallIconId, int largeIconId, String title,
                                                    String body, int notificationId, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifying with the same id replaces the posted notification, which updates it without
        // restarting the service.
        manager.notify(notificationId,
                buildForegroundNotification(context, smallIconId, largeIconId, title, body, pendingIntent));
    }
}
