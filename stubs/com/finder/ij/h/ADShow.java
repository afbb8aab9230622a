// Stand-in for the ad SDK, which is not rebuilt. A reward slot plays a stand-in video at once when
// shown; a banner is a plain placeholder view with the word "AD".
package com.finder.ij.h;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ADShow {
    private static final ADShow instance = new ADShow();

    public static ADShow getInstance() {
        return instance;
    }

    public ADReward addRewardVideo(Activity activity, boolean unused, String id, ADRewardListener listener) {
        Log.d("ADShow", "addRewardVideo " + id);
        return new ADReward(listener);
    }

    public ADBanner addBanner(Activity activity, ViewGroup container, boolean unused, Object listener) {
        return new ADBanner(activity, container);
    }

    public static class ADReward {
        private final ADRewardListener listener;

        ADReward(ADRewardListener listener) {
            this.listener = listener;
        }

        public void loadAd(boolean show) {
            listener.onSuccess();
            if (show) {
                listener.onReward();
                listener.onClose();
            }
        }
    }

    public static class ADBanner {
        private final ViewGroup container;
        private final TextView view;
        private int refresh;
        private boolean showClose;

        ADBanner(Activity activity, ViewGroup container) {
            this.container = container;
            view = new TextView(activity);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
        }

        public void loadAd() {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        public void setRefresh(int seconds) {
            refresh = seconds;
        }

        public int getRefresh() {
            return refresh;
        }

        public void setShowClose(boolean show) {
            showClose = show;
        }

        public boolean isShowClose() {
            return showClose;
        }

        public void removeBanner() {
            container.removeView(view);
        }
    }
}
