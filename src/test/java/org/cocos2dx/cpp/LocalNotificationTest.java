/*
 * Drives LocalNotification's static calls against Robolectric's alarm and notification shadows:
 * channel creation, scheduling and cancelling alarms by tag, and the notification that a fired
 * alarm posts. Each alarm is told apart by the notification_id extra saved in its PendingIntent.
 * setUp builds StarsMainActivity, which has already made the channel, so the channel test checks
 * that a second call adds none.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.raldarel.android.death.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenrerix.hunter.SplashActivity;
import jp.co.zenrerix.hunter.StarsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private StarsMainActivity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StarsMainActivity.class).setup().get();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    }

    private List<Integer> scheduledTags() {
        List<Integer> tags = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // -1 marks an alarm with no tag extra, and the list is sorted so the checks don't
            // depend on the order the shadow keeps alarms in.
            tags.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("notification_id", -1));
        }
        tags.sort(null);
        return tags;
    }

    @Test
    public void channelIsMadeOnce() {
        LocalNotification.setLocalNotificationChannelId(activity);
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // The activity already made this channel, and a second call with the same id still leaves
        // one.
        assertEquals(1, nm.getNotificationChannels().size());
        NotificationChannel channel = nm.getNotificationChannel(activity.getString(R.string.notif_channel_id));
        assertEquals(activity.getString(R.string.app_name), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void scheduleReplacesByTagAndCancelRemovesOne() {
        long before = System.currentTimeMillis();
        LocalNotification.setLocalNotification("first", 60, 1);
        LocalNotification.setLocalNotification("second", 120, 1);
        LocalNotification.setLocalNotification("other", 30, 2);
        long after = System.currentTimeMillis();
        // A second schedule under tag 1 replaces the first instead of adding an alarm, so three
        // calls leave two alarms.
        assertEquals(List.of(1, 2), scheduledTags());

        LocalNotification.cancelLocalNotification(2);
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm is exact, with no delivery window.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        // The trigger is the delay in seconds times 1000 after now: 120 gives 120000 ms, bounded
        // by clock readings taken before and after scheduling.
        assertTrue(alarm.getTriggerAtMs() >= before + 120_000 && alarm.getTriggerAtMs() <= after + 120_000);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        // The alarm left is the later "second" schedule, and it is aimed at
        // LocalNotificationReceiver.
        assertEquals("second", intent.getStringExtra("message"));
    }

    @Test
    public void cancelAllRemovesEveryScheduledAlarm() {
        LocalNotification.setLocalNotification("a", 60, 3);
        LocalNotification.setLocalNotification("b", 60, 4);
        LocalNotification.cancelLocalNotificationAll();
        // cancelAll removes alarms of every tag.
        assertEquals(List.of(), scheduledTags());
    }

    @Test
    public void firedAlarmShowsTheNotification() {
        LocalNotification.setLocalNotification("come back", 10, 7);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The fired broadcast is delivered through the main looper, so the notification exists
        // only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The notification id is the tag, 7.
        Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals(activity.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("come back", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.notif_channel_id), n.getChannelId());
        assertEquals(R.drawable.icon_tuisong, n.getSmallIcon().getResId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // Tapping opens the launch activity, which is the splash.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
