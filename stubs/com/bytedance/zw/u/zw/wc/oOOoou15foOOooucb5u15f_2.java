// Stand-in for the npth crash SDK's report worker: the one instance owns a single-thread executor for report tasks.
package com.bytedance.zw.u.zw.wc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class oOOoou15foOOooucb5u15f_2 {
    public static volatile oOOoou15foOOooucb5u15f_2 oOooOęoOooOၑę;
    public static ExecutorService oOoooĚoOoooюĚ;

    public oOOoou15foOOooucb5u15f_2() {
        oOoooĚoOoooюĚ = Executors.newSingleThreadExecutor();
    }
}
