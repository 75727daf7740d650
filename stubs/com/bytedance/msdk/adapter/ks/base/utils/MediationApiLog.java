// Stand-in for the GroMore Kuaishou adapter's log (ad SDK internal): writes to the Android log.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
