// Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk.TTRewardVideoAd): no ad network here.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * The Pangle interface also has showRewardVideoAd and setRewardAdInteractionListener.
 */
public interface TTRewardVideoAd {
    MediationBaseManager getMediationManager();

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
