// Stand-in for an internal check of Rangers AppLog: returns the condition, logging the message when it holds.
package com.bytedance.bdtracker;

import android.util.Log;

public class r {
    public static boolean a(boolean condition, String message) {
        if (condition) Log.w("AppLog", message);
        return condition;
    }
}
