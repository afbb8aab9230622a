package jp.co.zenrerix.hunter;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Plays the native game in tests: records each amount that Java hands to MrNCallC. */
@Implements(StarsMainActivity.class)
public class ShadowStarsMainActivity extends ShadowActivity {
    public static final List<Integer> paid = new ArrayList<>();

    @Implementation
    protected static void MrNCallC(int rewardNum) {
        paid.add(rewardNum);
    }
}
