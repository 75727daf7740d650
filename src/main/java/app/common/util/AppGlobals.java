/*
 * Holds process-wide static state: the application context, start time, SDK, config, a shared
 * listener registry and one lazily built adapter. The adapter is built from whatever appContext
 * holds at the first getCrashHandler call.
 */
package app.common.util;

import android.content.Context;

import app.adn.listener.MeizuAdnAdapter;
import app.ui.PickerSdk;

public abstract class AppGlobals {
    public static Context appContext;
    public static long startTime;
    public static PickerSdk sdk;
    public static SdkCore.Config config;
    public static final ListenerRegistry registry = new ListenerRegistry();
    public static volatile MeizuAdnAdapter adapter = null;

    public static MeizuAdnAdapter getCrashHandler() {
        // Double-checked locking: the volatile field lets other threads see the finished adapter
        // without taking the lock on every call.
        if (adapter == null) {
            synchronized (AppGlobals.class) {
                if (adapter == null) {
                    adapter = new MeizuAdnAdapter(appContext, 7);
                }
            }
        }
        return adapter;
    }
}
