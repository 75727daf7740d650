// Stand-in for the Kuaishou interstitial loader of the GroMore adapter (ad SDK internal).
package adloader;

public class InterstitialAdLoader {
    public interface InterstitialAd {
        void setAdInteractionListener(Object listener);
    }

    public InterstitialAd ad;
}
