/*
 * Walks the app's start under Robolectric. It builds the splash activity and runs its posted
 * hand-off, then checks the splash image and the StarsMainActivity intent it starts. It then
 * builds the game activity from that intent and checks that it became the engine context, created
 * the notification channel and created the ad manager's GDT.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldarel.android.death.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher's splash hands on to the game activity, which starts up. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashStartsTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // The splash posts its hand-off to the main looper, so nothing is started until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The content view's first child is the splash's root layout, and the splash image is that
        // layout's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) root.getChildAt(0);
        assertEquals(R.drawable.splash_holder, shadowOf(image.getDrawable()).getCreatedFromResId());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StarsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        StarsMainActivity game = Robolectric.buildActivity(StarsMainActivity.class, next).setup().get();
        assertSame(game, Cocos2dxActivity.getContext());
        NotificationManager nm = game.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(game.getString(R.string.notif_channel_id)));
        assertNotNull(Admgr.m_gdt);
    }
}
