/*
 * Event listener tied to one NativeAdItem when it is built. Exposure and click callbacks set the
 * item's flags, and an ad error clears the item's loaded flag.
 */
package gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/** Records a native ad's events on its item. */
public class NativeAdItemListener implements NativeADEventListener {
    public final NativeAdItem item;

    public NativeAdItemListener(NativeAdItem item) {
        this.item = item;
    }

    @Override
    public void onADExposed() {
        item.exposed = true;
    }

    @Override
    public void onADClicked() {
        item.clicked = true;
    }

    @Override
    public void onADError(AdError error) {
        // An error leaves exposed and clicked as they were and only marks the item as not loaded.
        item.loaded = false;
    }

    @Override
    public void onADStatusChanged() {
    }
}
