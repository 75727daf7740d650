/*
 * Holds a slot's bidding type, tested through the three is*Bidding checks, and its load outcome.
 * notifyAdSuccess stores the winning ad and its callback, notifyAdFailed stores the error code and
 * message, and both set finished.
 */
package mediation;

/** The bidding mode of one ad slot and where its load result is reported. */
public class Auction {
    public static final int BIDDING_NONE = 0;
    public static final int BIDDING_CLIENT = 1;
    public static final int BIDDING_SERVER = 2;
    public static final int BIDDING_MULTI = 3;

    /**
     * Starts at 0 (BIDDING_NONE), so every is*Bidding check returns false until a type is set.
     */
    public int biddingType;
    public MediationAd winner;
    public Object winnerCallback;
    public int errorCode;
    public String errorMsg;
    public boolean finished;

    public boolean isClientBidding() {
        return biddingType == BIDDING_CLIENT;
    }

    public boolean isServerBidding() {
        return biddingType == BIDDING_SERVER;
    }

    public boolean isMultiBidding() {
        return biddingType == BIDDING_MULTI;
    }

    public void notifyAdSuccess(MediationAd ad, Object callback) {
        winner = ad;
        winnerCallback = callback;
        finished = true;
    }

    public void notifyAdFailed(int code, String msg) {
        errorCode = code;
        errorMsg = msg;
        finished = true;
    }
}
