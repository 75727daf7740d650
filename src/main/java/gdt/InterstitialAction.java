package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import mediation.AdEventCallback;

/** A received GDT interstitial and where its show events go. */
public class InterstitialAction {
    public UnifiedInterstitialAD interstitialAd;
    public AdEventCallback callback;
}
