/*
 * Reacts to the host resuming with a matching request_code. Pending skips are used up first. Only
 * when none remain is the code freed from the registry and the host's removal scheduled.
 */
package app.permission.fragment;

import android.os.BaseBundle;

import app.permission.host.PermissionHost;

import registry.RequestCodeRegistry;

public final class ResumedPermissionHandler extends PermissionFragmentBase {

    /**
     * Number of matching resumes still to ignore, starting at 0. With 2, the first two matching
     * resumes only decrement it and the third finishes.
     */
    public int pendingSkips;

    public ResumedPermissionHandler(PermissionHost host) {
        super(host);
    }

    @Override
    public final void onResumed(int requestCode) {
        BaseBundle args = host.getArguments();
        int expect = 0;
        if (args != null) expect = args.getInt("request_code");
        // A missing arguments bundle makes the expected code 0.
        if (requestCode != expect) return;
        int skips = pendingSkips;
        if (skips > 0) {
            pendingSkips = skips - 1;
            return;
        }
        synchronized (RequestCodeRegistry.class) {
            RequestCodeRegistry.requestCodes.remove(Integer.valueOf(requestCode));
        }
        scheduleFinish();
    }
}
