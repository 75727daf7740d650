package gdt;

import mediation.AdEventCallback;

/** Where the GDT ad's events are forwarded. */
public class AdEventHolder {
    public AdEventCallback callback;
}
