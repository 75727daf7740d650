package gdtadapter;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** GDT interstitial adapter: init keeps the context; ad is set once the network delivers one. */
public class GdtInterstitialLoader {
    public Context context;
    public UnifiedInterstitialAD ad;

    public void init(Context context) {
        this.context = context;
    }
}
