package records;

import android.os.Handler;

/**
 * Watchdog check of one handler's thread: posted to the handler, it marks the thread as responsive
 * when it runs.
 */
public class HandlerWatchdogTask implements Runnable {
    public final Handler handler;
    public volatile boolean completed = true;

    public HandlerWatchdogTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        completed = true;
    }

}
