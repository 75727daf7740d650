// Stand-in for Tencent GDT's UnifiedBannerView (com.qq.e.union, not on Maven Central); nothing is loaded or sent.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    private int bidEcpm = -1;

    public int getECPM() {
        return bidEcpm;
    }

    public String getECPMLevel() {
        return "";
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }
}
