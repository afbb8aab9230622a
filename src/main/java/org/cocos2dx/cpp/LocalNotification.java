/*
 * Schedules and cancels local notifications through AlarmManager. Each alarm broadcasts an intent
 * to LocalNotificationReceiver carrying the message and a notification_id. The tag is also the
 * PendingIntent request code, so one tag names one alarm and scheduling it again replaces it. The
 * tags set records what was scheduled so that cancelLocalNotificationAll can cancel it. Every
 * method except the channel setup casts Cocos2dxActivity.getContext() to Activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.raldarel.android.death.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LocalNotification {
    // The tags that setLocalNotification scheduled, for cancelLocalNotificationAll.
    private static final Set<Integer> tags = new HashSet<>();

    public static void setLocalNotificationChannelId(Context context) {
        Log.d("LocalNotification", "setLocalNotificationChannelId");

        // Notification channels exist only from Android O, so older versions need no setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getString(R.string.notif_channel_id);
            String name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);

            NotificationManager nm = context.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(channel);
        }
    }

    public static void setLocalNotification(
            String message,
            int interval,
            int tag)
    {
        Log.d("LocalNotification", "setLocalNotification"
                + " message=[" + message + "]"
                + " interval=[" + interval + "]"
                + " tag=[" + tag + "]");

        // 確認のため、先に現在ある通知を除去する
        cancelLocalNotification(tag);

        // 通知するインテントを取得
        PendingIntent sender = getPendingIntent(message, tag);
        // Adding a tag that is already present leaves the set unchanged.
        tags.add(tag);

        // 何秒後かに通知するインテントを指定
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // interval is in seconds from now, e.g. 3600 sets the alarm an hour ahead.
        calendar.add(Calendar.SECOND, interval);

        // ローカルプッシュを設定
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        AlarmManager am = (AlarmManager)activity.getSystemService(Activity.ALARM_SERVICE);
        // From M on, setExactAndAllowWhileIdle can fire during Doze. From KitKat on, set became
        // inexact, so setExact keeps the exact time; before KitKat, set was already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("LocalNotification", "setExactAndAllowWhileIdle");
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.d("LocalNotification", "setExact");
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
        else {
            Log.d("LocalNotification", "set");
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
    }

    public static void cancelLocalNotification(int tag) {
        Log.d("LocalNotification", "cancelLocalNotification"
                + " tag=[" + tag + "]");

        // 通知の削除
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // AlarmManager matches a PendingIntent by its intent and request code, not by its extras,
        // so a null message still finds the alarm set for this tag. The tag stays in the tags set.
        PendingIntent sender = getPendingIntent(null, tag);

        AlarmManager am = (AlarmManager)activity.getSystemService(Activity.ALARM_SERVICE);
        am.cancel(sender);
    }

    public static void cancelLocalNotificationAll() {
        // cancelLocalNotification does not change tags, so it is fine to iterate while calling it;
        // the set is cleared once afterwards.
        for (int tag : tags) {
            cancelLocalNotification(tag);
        }
        tags.clear();
    }

    private static PendingIntent getPendingIntent(String message, int tag) {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        Intent i = new Intent(activity.getApplicationContext(), LocalNotificationReceiver.class);
        i.putExtra("notification_id", tag);
        i.putExtra("message", message);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per tag and replaces its extras with the new
        // message.
        PendingIntent sender = PendingIntent.getBroadcast(activity, tag, i, PendingIntent.FLAG_UPDATE_CURRENT);
        return sender;
    }
}
