// Stand-in for a draw (feed video) express ad of the GroMore adapter (ad SDK internal): renders the
// provider's view into the target view's size.
package adloader;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class DrawExpressAd {
    public interface Provider {
        View getDrawView(Context context);
    }

    public Provider provider;
    public WeakReference<Context> contextRef = new WeakReference<>(null);
    public View targetView;
    public View drawView;
    public int renderedWidth;
    public int renderedHeight;

    public void notifyRenderSuccess(int width, int height) {
        renderedWidth = width;
        renderedHeight = height;
    }
}
