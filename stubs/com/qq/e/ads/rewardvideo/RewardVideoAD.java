// Stand-in for Tencent GDT's RewardVideoAD (com.qq.e.union, not on Maven Central): no ad is ever loaded, so there is nothing to show; nothing is sent.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

public class RewardVideoAD {
    private int bidEcpm = -1;

    public void showAD(Activity activity) {
    }

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }
}
