// Stand-in for the Kuaishou reward video loader of the GroMore adapter (ad SDK internal).
package adloader;

public class RewardVideoAdLoader {
    public interface RewardVideoAd {
        void setRewardAdInteractionListener(Object listener);
    }

    public RewardVideoAd ad;
}
