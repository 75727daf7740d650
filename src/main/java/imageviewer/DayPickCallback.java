package imageviewer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The image viewer's background executor. */
public class DayPickCallback {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
