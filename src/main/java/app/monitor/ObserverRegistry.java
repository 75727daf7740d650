/*
 * Holds static shared state: a copy-on-write list of weak Activity references that don't keep
 * activities alive, a count, an active flag and pending listeners.
 */
package app.monitor;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverRegistry {

    public static int listenerCount;


    public static final CopyOnWriteArrayList<WeakReference<Activity>> observers = new CopyOnWriteArrayList<>();
    public static boolean active = false;
    public static final ArrayList<AppStateListener> pendingItems = new ArrayList<>();
}
