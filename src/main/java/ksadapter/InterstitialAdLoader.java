/*
 * Holds a Kuaishou interstitial ad and the mute flag that isMuted reports.
 */
package ksadapter;

import com.kwad.sdk.api.KsInterstitialAd;

/** Kuaishou interstitial adapter. */
public class InterstitialAdLoader {
    public KsInterstitialAd ad;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
