package app.monitor;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverRegistry {

    public static int listenerCount;


    /**
     * Copy-on-write, so iterating stays valid while observers change.
     */
    public static final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public static boolean active = false;
    public static final ArrayList pendingItems = new ArrayList();
}
