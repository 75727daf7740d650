// Stand-in for the bidding win notice of the ad SDK: tells the winning ad its price (nothing is sent).
package bidding;

public class WinNotifier {
    public interface BiddingAd {
        void sendWinNotification(int price);
    }

    public BiddingAd ad;
    public double cpm;
}
