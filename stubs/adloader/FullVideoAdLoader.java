// Stand-in for the Kuaishou full-screen video loader of the GroMore adapter (ad SDK internal).
package adloader;

public class FullVideoAdLoader {
    public interface FullScreenVideoAd {
        void setFullScreenVideoAdInteractionListener(Object listener);
    }

    public FullScreenVideoAd ad;
}
