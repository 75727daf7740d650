package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import mediation.AdEventCallback;

/** A GDT native/express load: where its load result goes. */
public class RewardVideoNoDataAction {
    public AdEventCallback callback;

    /** Reports a failed load (event 60001) with the wrapped error under 50006. */
    public static void handleNoAd(RewardVideoNoDataAction action, AdError adError) {
        if (action.callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorWrapper(adError));
            action.callback.apply(array);
        }
    }
}
