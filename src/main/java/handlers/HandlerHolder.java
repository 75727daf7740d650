package handlers;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the permission code posts its delayed tasks to. */
public final class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerHolder() {}
}
