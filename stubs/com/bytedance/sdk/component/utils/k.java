// Stand-in for Pangle's internal logger com.bytedance.sdk.component.utils.k (ByteDance repository, not Maven Central).
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class k {
    public static void zw(Throwable t) {
        Log.w("TTAD", t);
    }
}
