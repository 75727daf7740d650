package mediation;

/** The mediation manager a loader reports to; its init callback receives dialog button events. */
public class AdManager {
    public AdEventCallback initCallback;

    public AdEventCallback getInitCallback() {
        return initCallback;
    }
}
