// Stand-in for the npth crash SDK's report worker: the one instance owns a single-thread executor for report tasks.
package com.bytedance.zw.u.zw.wc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashReportWorker {
    public static volatile CrashReportWorker instance;
    public static ExecutorService executor;

    public CrashReportWorker() {
        executor = Executors.newSingleThreadExecutor();
    }
}
