// Stand-in for Tencent GDT's UnifiedInterstitialAD (com.qq.e.union, not on Maven Central): no ad is ever loaded, so there is nothing to show; nothing is sent.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    private int bidEcpm = -1;

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public int getECPM() {
        return bidEcpm;
    }

    public int getECPMLevel() {
        return 0;
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }
}
