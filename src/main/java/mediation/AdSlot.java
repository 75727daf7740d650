package mediation;

/** One ad slot and the auction it takes part in. */
public class AdSlot {
    public final Auction auction = new Auction();
}
