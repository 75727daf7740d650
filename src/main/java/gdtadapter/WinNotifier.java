package gdtadapter;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import mediation.Auction;

/** GDT reward-video adapter: init keeps the context; ad is set once the network delivers one. */
public class WinNotifier {
    public Context context;
    public RewardVideoAD ad;
    public Auction biddingAd = new Auction();

    public void init(Context context) {
        this.context = context;
    }
}
