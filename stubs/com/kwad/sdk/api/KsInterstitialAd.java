// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (not on Maven Central); nothing is shown or sent.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
