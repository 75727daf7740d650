package mediation;

/** A reward-video loader and the manager it reports to. */
public class RewardVideoAdLoader {
    public AdManager manager;
}
