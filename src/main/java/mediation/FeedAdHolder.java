package mediation;

/** A feed ad: counts the clicks and shows its ad reported. */
public class FeedAdHolder extends ExpressAdHolder {
}
