/*
 * Registers two reward-video placements with the ADShow library, "shipin" and "baoshi", and keeps
 * their handles for GDTShowRunnable to load. Each listener only logs until the video closes, then
 * calls StarsMainActivity.MrNReward, which passes the reward number last chosen by MrNCallJava to
 * native code. init must run before either handle is used.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;

public class GDT {
	/**
	 * Static, so the activity from the latest init call is shared by every instance.
	 */
	static Context mContext;
	static Activity mActivity;
	
	public static int ggid=0;
	ADShow.ADReward rewardVideoAD_tuzi,rewardVideoAD_baoshi;
	private ADShow.ADReward rewardVideoAD_yueliang, rewardVideoAD_xin;

	public void init(Activity m)
	{
		mActivity = m;
		mContext = m;

		// The reward is reported when the video closes, not in onReward, so closing counts as
		// finishing.
		rewardVideoAD_tuzi =ADShow.getInstance().addRewardVideo(mActivity, false, "shipin", new ADRewardListener() {
			@Override
			public void onSuccess() {
				Log.d("qygad", "**********gdtshipinonSuccess");
			}

			@Override
			public void onReward() {
				Log.d("qygad", "**********gdtshipinonReward");
			}

			@Override
			public void onError(ADError adError) {
				Log.d("qygad", "**********gdtshipinonError"+adError);
			}

			@Override
			public void onClose() {
				Log.d("qygad", "**********gdtshipinonClose");
				Log.d("Mr.N", "-------------------onClose" );
				StarsMainActivity.MrNReward();
			}
		});

		rewardVideoAD_baoshi =ADShow.getInstance().addRewardVideo(mActivity, false, "baoshi", new ADRewardListener() {
			@Override
			public void onSuccess() {
				Log.d("qygad", "**********gdtshipinonSuccess");
			}

			@Override
			public void onReward() {
				Log.d("qygad", "**********gdtshipinonReward");
			}

			@Override
			public void onError(ADError adError) {
				Log.d("qygad", "**********gdtshipinonError"+adError);
			}

			@Override
			public void onClose() {
				Log.d("qygad", "**********gdtshipinonClose");
				Log.d("Mr.N", "-------------------onClose" );
				StarsMainActivity.MrNReward();
			}
		});
	}

	/**
	 * Reports the pending reward at once through StarsMainActivity.MrNReward.
	 */
	public void Show_GGT(int nType,int id) {
		StarsMainActivity.MrNReward();
	}
}
