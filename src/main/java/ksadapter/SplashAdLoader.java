package ksadapter;

import com.kwad.sdk.api.KsSplashScreenAd;

/** Kuaishou splash adapter and what its splash has reported. */
public class SplashAdLoader {
    public KsSplashScreenAd ad;
    public boolean clicked;
    public boolean shown;
    public boolean ended;
}
