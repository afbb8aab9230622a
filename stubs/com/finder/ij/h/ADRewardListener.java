// Stand-in for the ad SDK's reward-video callbacks.
package com.finder.ij.h;

public interface ADRewardListener {
    void onSuccess();

    void onReward();

    void onError(ADError adError);

    void onClose();
}
