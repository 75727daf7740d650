package mediation;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** A GDT banner taking part in a mediation auction. */
public class MediationAd {
    public AdEventCallback mGMAd;
    public boolean received;
    public UnifiedBannerView gdtAd;
    public AdSlot slot = new AdSlot();
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
