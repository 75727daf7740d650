/*
 * Bundles shared registries: two HashMaps, two copy-on-write lists that can be iterated while
 * other threads add or remove entries, and a crash handler that starts null.
 */
package app.common.util;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final HashMap handlersByName = new HashMap();
    public final HashMap sessions = new HashMap();
    public final CopyOnWriteArrayList listeners;
    public final CopyOnWriteArrayList callbacks;
    public CrashHandler crashHandler = null;

    public ListenerRegistry() {
        listeners = new CopyOnWriteArrayList();
        callbacks = new CopyOnWriteArrayList();
    }
}
