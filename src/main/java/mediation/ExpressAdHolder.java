package mediation;

/** An express ad: counts the clicks and shows its ad reported. */
public class ExpressAdHolder {
    public int clicks;
    public int shows;

    public void notifyOnClickAd() {
        clicks++;
    }

    public void notifyOnShowAd() {
        shows++;
    }
}
