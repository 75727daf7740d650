package app.adn.listener;

import android.os.Handler;
import android.os.Looper;

/** Starting up: builds the main-thread watchdog check and posts its first round. */
public class FilterInitializer {
    public final RemovePredictionFilter filter;
    public final MeizuAdnAdapter watchdog;

    public FilterInitializer(RemovePredictionFilter filter) {
        this.filter = filter;
        this.watchdog = new MeizuAdnAdapter(new Handler(Looper.getMainLooper()));
        watchdog.dispatch();
    }
}
