package gdt;

import mediation.AdEventCallback;

/** A GDT reward video being loaded: its load callback and, once loaded, its action. */
public class ConfirmAction {
    public AdEventCallback callback;
    public RewardAction adAction;

    /** Creates the action the loaded ad's events go to, once. */
    public void prepare() {
        if (adAction == null) {
            adAction = new RewardAction();
        }
    }
}
