package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import mediation.AdEventCallback;

/** A GDT interstitial being loaded: its ad, load callback and, once received, its action. */
public class InterstitialHolder {
    public UnifiedInterstitialAD interstitialAd;
    public AdEventCallback callback;
    public InterstitialAction adAction;
}
