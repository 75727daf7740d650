// Stand-in for Rangers AppLog's attribution helper: marks attribution as started; nothing is sent.
package com.bytedance.applog.attribution;

public class AttributionHelper {
    public static boolean started;

    public static void init() {
        started = true;
    }
}
