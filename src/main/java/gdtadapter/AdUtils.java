package gdtadapter;

import android.content.Context;

/** Remembers which adapter set-up tasks have finished. */
public final class AdUtils {
    private AdUtils() {}

    public static void markDone(Context context, String taskName) {
        ads.AdUtils.putValue("adapter_done_" + taskName, true);
    }
}
