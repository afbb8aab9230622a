/*
 * Hosts the Cocos2d-x game and bridges it to the ad library and analytics. Native code calls
 * MrNCallJava with a tag; video tags store a reward number and go through Admgr.m_gdt. When a
 * reward video closes, GDT calls MrNReward, which hands that number back through the native
 * MrNCallC. The static activity field, set in onCreate, is used by the static methods for network
 * checks. F_InitBannerGDT must run before F_showBanner_GDT, because getBanner attaches the banner
 * to rootLayout.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.finder.ij.h.ADShow;
import com.game.plugin.protocol;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.cpp.LocalNotification;
import org.cocos2dx.lib.Cocos2dxActivity;

import utils.gamebox.req.ProtocolBase;

public class StarsMainActivity extends Cocos2dxActivity{

	public interface OnResumeListener {
		public void onResume();
	}
	
	private OnResumeListener onResumeListener = null;
        private static final int Video_REQ_Code_GDT = 215733;
	public static final String m_VideoError = "videoError";
	public static final String m_VideoFinish = "videoFinish";
        public static native void MrNCallC(int RewardNum);
        /**
         * Reward number last chosen by MrNCallJava. MrNReward does not reset it, so a later reward
         * reports the same value until another video tag sets it.
         */
        private static int RewardNum = 0;

        public static Activity activity;

	protected void onStart() {
		ProtocolBase.postRequest(this);
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

    public void setOnResumeListener(OnResumeListener listener) {
        onResumeListener = listener;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		protocol.r(this);
		super.onCreate(savedInstanceState);
		activity = this;
		UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
		// Creates the app's notification channel on Android O and later; older versions skip it.
		LocalNotification.setLocalNotificationChannelId(this);
		Admgr.instance();
	}

    @Override
    protected void onDestroy() {
        if(bv!=null) {
            Log.d("Mr.N", "-------------------removeBanner");
        }
        super.onDestroy();
    }

	protected void onPause() {
		MobclickAgent.onPause(this);
		if(bv!=null) {
			Log.d("Mr.N", "-------------------setRefresh-0");
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		if (bv != null) {
			Log.d("Mr.N", "-------------------setRefresh-30");
		}
		super.onResume();
		if (onResumeListener != null) {
			onResumeListener.onResume();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 记录视频回调结果
		if (requestCode == Video_REQ_Code_GDT) {
			if (data != null) {
				// Only the result extra is checked. Any value other than the two constants is
				// ignored, and nothing but logging follows.
				String result = data.getExtras().getString("result");
				if (result != null && result.equals(m_VideoFinish)) {
					Log.d("Mr.N", "-------------------m_VideoFinish" );
				} else if (result != null && result.equals(m_VideoError)) {
					Log.d("Mr.N", "-------------------m_VideoError" );
				}
			}
		}

	}

	private int mwidth, mheight;
	private float mdensity;
	private int mdensityDpi;
	private FrameLayout.LayoutParams rootParams;
	private FrameLayout rootLayout;
	private FrameLayout bannerLayout;
	private FrameLayout.LayoutParams bannerParams;
	private ImageView imageView;

	/**
	 * dp转px
	 *
	 * @param context
	 * @param dpVal
	 * @return
	 */
	private int dip2px(Context context, float dpVal) {
		// Scales dp by the display density and truncates the result, e.g. 50 dp at density 2.0
		// gives 100 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
				context.getResources().getDisplayMetrics());
	}




	public void F_InitBannerGDT(final int rootposBan,final int wid) {

		//总容器 FrameLayout
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mwidth = dm.widthPixels;
		mheight = dm.heightPixels;
		mdensityDpi = dm.densityDpi;
		mdensity = dm.density;

		// The bar's height is a ninth of the screen width, e.g. a screen 1080 px wide gives 120
		// px. The bar is pinned to the bottom centre.
		rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mwidth/9);
		rootParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		rootLayout = new FrameLayout(this);
		addContentView(rootLayout, rootParams);

		//图片
		imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.addView(imageView, imageParams);

		//banner容器
		bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		bannerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		bannerLayout = new FrameLayout(this);
		rootLayout.addView(bannerLayout, bannerParams);

	}

	ADShow.ADBanner bv;
	public void F_showBanner_GDT()
	{
		try {
			// Any failure while creating or loading the banner is printed and swallowed, so the
			// game keeps running.
			getBanner().loadAd();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private ADShow.ADBanner getBanner() throws Exception {
        // Removes the previous banner first so that repeated calls keep only one. A failure there
        // is only printed, so a new banner is still created.
        if (bv != null) {
            try {
                bv.removeBanner();
            }catch (Exception d) {
                d.printStackTrace();
            }
        }
		// Attaches to rootLayout, so F_InitBannerGDT must already have built it.
		bv = ADShow.getInstance().addBanner(this, rootLayout,true,null);
		bv.setRefresh(30);
		bv.setShowClose(false);
    	return bv;
    }


        public static void MrNCallJava(String tag){

        // tag must not be null. Each video tag acts only when a network is available:
        // ShowVideo_InfoChara sets reward 1 and type 102, ShowVideo_Item sets reward 2 and type
        // 101, and ShowVideo_Exp sets reward 4 and type 101. The tags differ, so at most one
        // branch runs.
        if (tag.equals("ShowVideo_InfoChara") && isNetworkConnected(activity)) {
            RewardNum=1;
            Admgr.m_gdt.Show_GGT(102, 2);
        }
        if (tag.equals("ShowVideo_Item") && isNetworkConnected(activity)) {
            RewardNum=2;
            Admgr.m_gdt.Show_GGT(101, 2);
        }
        if (tag.equals("ShowVideo_Exp") && isNetworkConnected(activity)) {
            RewardNum=4;
            Admgr.m_gdt.Show_GGT(101, 2);
        }

        if (tag.equals("start")) {
            Log.d("Mr.N", "-------------------start" );
        }
        if (tag.equals("Quit"))
        {
            // Quit skips the video path and sends 50 to native code directly.
            MrNCallC(50);
        }

    }

    public static void MrNReward() {
        MrNCallC(RewardNum);
    }

    public static boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise returns
        // whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
