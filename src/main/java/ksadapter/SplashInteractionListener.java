/*
 * Listener that writes a Kuaishou splash's events onto its SplashAdLoader's flags. A click sets
 * clicked, the start of the show sets shown, and a normal end, a show error or a skip each set
 * ended.
 */
package ksadapter;

import com.kwad.sdk.api.KsSplashScreenAd;

/** Records a Kuaishou splash's events on its loader. */
public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    private final SplashAdLoader loader;

    public SplashInteractionListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        loader.clicked = true;
    }

    @Override
    public void onAdShowEnd() {
        loader.ended = true;
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // A show error is treated as the end of the show, the same as a normal end or a skip.
        loader.ended = true;
    }

    @Override
    public void onAdShowStart() {
        loader.shown = true;
    }

    @Override
    public void onSkippedAd() {
        loader.ended = true;
    }
}
