/*
 * Checks StarsMainActivity against the stub SDKs and the shadow: rewards that native commands pay,
 * the network gate on video commands, GDT reward slots, the banner strip, lifecycle reports and
 * the logging of video results. Payments are read from the shadow's static list and everything
 * else from log tags, so each test starts from a built activity, an empty payment list and an
 * empty log.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StarsMainActivityTest {
    /**
     * The list is static and shared, so it must be cleared before each test or payments from one
     * test leak into the next.
     */
    private final List<Integer> paid = ShadowStarsMainActivity.paid;
    private StarsMainActivity activity;

    @Before
    public void setUp() {
        paid.clear();
        activity = Robolectric.buildActivity(StarsMainActivity.class).setup().get();
        // The log is cleared after setup so the start-up lines don't show up in the log checks.
        ShadowLog.clear();
    }

    private void network(boolean on) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi info means a network, and null means none.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void nativeCommandsPayTheirRewards() {
        network(true);
        StarsMainActivity.MrNCallJava("ShowVideo_InfoChara");
        StarsMainActivity.MrNCallJava("ShowVideo_Item");
        StarsMainActivity.MrNCallJava("ShowVideo_Exp");
        // Each video command pays its own amount: InfoChara 1, Item 2, Exp 4.
        assertEquals(Arrays.asList(1, 2, 4), paid);

        StarsMainActivity.MrNReward();
        StarsMainActivity.MrNCallJava("start");
        StarsMainActivity.MrNCallJava("Quit");
        // Between them MrNReward, start and Quit add exactly 4 and then 50, and start leaves its
        // log line.
        assertEquals(Arrays.asList(1, 2, 4, 4, 50), paid);
        assertTrue(logs("Mr.N").contains("-------------------start"));
    }

    @Test
    public void videoCommandsNeedANetwork() {
        // A null context is taken as no network.
        assertFalse(StarsMainActivity.isNetworkConnected(null));
        network(false);
        assertFalse(StarsMainActivity.isNetworkConnected(activity));
        StarsMainActivity.MrNCallJava("ShowVideo_InfoChara");
        StarsMainActivity.MrNCallJava("ShowVideo_Item");
        StarsMainActivity.MrNCallJava("ShowVideo_Exp");
        // With no network none of the three video commands pays anything.
        assertEquals(Collections.emptyList(), paid);

        network(true);
        assertTrue(StarsMainActivity.isNetworkConnected(activity));
    }

    @Test
    public void rewardSlotsPayTheLastRewardWhenTheVideoCloses() {
        GDT gdt = new GDT();
        gdt.init(activity);
        // init adds two reward slots, one per id, in this order.
        assertEquals(Arrays.asList("addRewardVideo shipin", "addRewardVideo baoshi"), logs("ADShow"));

        network(true);
        StarsMainActivity.MrNCallJava("ShowVideo_Item");
        new GDTShowRunnable(gdt, 101).run();
        new GDTShowRunnable(gdt, 102).run();
        new GDTShowRunnable(gdt, 103).run();
        // The Item command and three shows make four steps but only three payments, all 2, the
        // Item amount; the ids 101 to 103 don't change what is paid.
        assertEquals(Arrays.asList(2, 2, 2), paid);
    }

    @Test
    public void bannerStripKeepsOneBanner() {
        activity.F_InitBannerGDT(0, 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout strip = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) strip.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // The strip is a ninth of the screen width high: 1080 pixels wide gives 120.
        assertEquals(dm.widthPixels / 9, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Before a banner is shown, the strip holds a background image and an inner frame.
        assertEquals(2, strip.getChildCount());
        assertTrue(strip.getChildAt(0) instanceof ImageView);
        assertTrue(strip.getChildAt(1) instanceof FrameLayout);

        activity.F_showBanner_GDT();
        View first = strip.getChildAt(2);
        assertEquals("AD", ((TextView) first).getText().toString());
        // The shown banner refreshes every 30 seconds and has no close button.
        assertEquals(30, activity.bv.getRefresh());
        assertFalse(activity.bv.isShowClose());

        // A second show replaces the banner rather than adding one: still three children, but a
        // new view in third place.
        activity.F_showBanner_GDT();
        assertEquals(3, strip.getChildCount());
        assertNotSame(first, strip.getChildAt(2));
    }

    @Test
    public void lifecycleReportsAndTellsTheResumeListener() {
        // Built by hand so the resume listener is set before the first resume; the activity from
        // setUp is not used here.
        ActivityController<StarsMainActivity> controller = Robolectric.buildActivity(StarsMainActivity.class).create();
        int[] resumes = {0};
        controller.get().setOnResumeListener(() -> resumes[0]++);
        controller.start().resume();
        // Start-up logs exactly one postRequest.
        assertEquals(Arrays.asList("postRequest"), logs("ProtocolBase"));
        assertEquals(1, resumes[0]);

        controller.get().F_InitBannerGDT(0, 0);
        controller.get().F_showBanner_GDT();
        controller.pause().resume().pause().stop().destroy();
        // The listener counts only the two resumes after it was set.
        assertEquals(2, resumes[0]);
        assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onPause"), logs("MobclickAgent"));
        // Refresh is set to 0 on pause and 30 on resume only once a banner is shown, and destroy
        // removes the banner.
        assertEquals(Arrays.asList("-------------------setRefresh-0", "-------------------setRefresh-30",
                "-------------------setRefresh-0", "-------------------removeBanner"), logs("Mr.N"));
    }

    @Test
    public void videoResultIsLogged() {
        // Only request code 215733 with a result extra is logged; another code or a null intent
        // logs nothing.
        activity.onActivityResult(215733, Activity.RESULT_OK, new Intent().putExtra("result", "videoFinish"));
        activity.onActivityResult(215733, Activity.RESULT_OK, new Intent().putExtra("result", "videoError"));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "videoFinish"));
        activity.onActivityResult(215733, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("-------------------m_VideoFinish", "-------------------m_VideoError"), logs("Mr.N"));
    }
}
