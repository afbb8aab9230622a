/*
 * Turns a fired alarm into a shown notification: the intent's notification_id extra is used both
 * as the notification id and as the PendingIntent request code, its message extra becomes the
 * text, and tapping the notification starts the package's launch activity.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.raldarel.android.death.R;

/**
 * Receives the alarms that LocalNotification sets and shows each as a notification, with id
 * notification_id, that opens the app when tapped.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, so all such alarms share notification 0 and each replaces the
        // one before.
        int id = intent.getIntExtra("notification_id", 0);
        String message = intent.getStringExtra("message");

        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The id as request code keeps one PendingIntent per notification, and FLAG_UPDATE_CURRENT
        // refreshes an existing one with that code rather than keeping its old extras.
        PendingIntent content = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT);

        // From Android O a notification must name a channel, so the notif_channel_id channel must
        // already exist for it to be shown.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, context.getString(R.string.notif_channel_id))
                : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.icon_tuisong)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(content)
                .setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, builder.build());
    }
}
