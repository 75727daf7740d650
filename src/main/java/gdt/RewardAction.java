package gdt;

import mediation.AdEventCallback;

/** Where a GDT ad's events are forwarded. */
public class RewardAction {
    public AdEventCallback callback;
}
