package gdtadapter;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** GDT banner adapter: renders its banner view into a container. */
public class BannerAdLoader {
    public UnifiedBannerView ad;

    public void render(ViewGroup container) {
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.addView(ad);
    }
}
