package gdt;

import mediation.AdEventCallback;

/** A GDT splash being loaded: its load callback and, once received, its action. */
public class SplashHolder {
    public AdEventCallback callback;
    public SplashAction adAction;

    /** Creates the action the received splash's events go to, once. */
    public void prepare() {
        if (adAction == null) {
            adAction = new SplashAction();
        }
    }
}
