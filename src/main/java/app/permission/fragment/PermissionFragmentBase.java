/*
 * Base delegate for a permission fragment host. It forwards permission requests to the host and
 * offers empty result and resume hooks for subclasses. It also removes the host from its
 * FragmentManager after a delay. scheduleFinish takes the longest wait time among the permissions
 * stored in the host's arguments, then posts finishFragment on the shared handler with lock as the
 * token. finishFragment rechecks fragment and activity state when it runs.
 */
package app.permission.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.permission.host.FragmentHost;
import app.permission.host.PermissionHost;

import com.hjq.permissions.fragment.impl.support.PermissionFragmentSupport;
import com.hjq.permissions.permission.base.IPermission;

import handlers.HandlerHolder;

import java.util.List;

public abstract class PermissionFragmentBase {
    public final PermissionHost host;
    /**
     * Token attached to the delayed finish post, marking those posts as belonging to this delegate
     * on the shared handler.
     */
    public final Object lock = new Object();
    /**
     * Set to true only after finishFragment passes every state check, just before the removal
     * transaction.
     */
    public boolean finishRequested;

    public PermissionFragmentBase(PermissionHost host) {
        this.host = host;
    }

    @Nullable
    public Activity getActivity() {
        return host.getActivity();
    }

    public void onRequestResult(int requestCode) {}

    public void onResumed(int requestCode) {}

    public final void finishFragment() {
        FragmentHost fh = host;
        // Skips removal when the fragment is not attached or is already being removed, which
        // avoids a second removal.
        if (!fh.isAdded() || fh.isRemoving()) return;
        Activity act = getActivity();
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        finishRequested = true;
        // The host must also be a PermissionFragmentSupport, or this cast throws
        // ClassCastException.
        PermissionFragmentSupport del = (PermissionFragmentSupport) host;
        FragmentManager fm = del.getFragmentManager();
        if (fm != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where plain commit would throw.
            fm.beginTransaction().remove(del).commitAllowingStateLoss();
        }
    }

    public final void scheduleFinish() {
        Activity act = getActivity();
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        Runnable task = this::finishFragment;
        Bundle args = host.getArguments();
        List perms;
        if (args == null) {
            perms = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = args.getParcelableArrayList("request_permissions", Parcelable.class);
        } else {
            perms = args.getParcelableArrayList("request_permissions");
        }
        // 取各权限返回值中的最大值作为延迟时间
        int delay = 0;
        if (perms != null) {
            // Unchecked cast: each element must be an IPermission or iteration throws
            // ClassCastException.
            for (IPermission p : (List<IPermission>) perms) {
                int d = p.getResultWaitTime(act);
                // Wait times of 0, 300 and 150 give a delay of 300. An empty list, a missing list
                // or all zeros gives 0, and the finish then runs at the next handler turn.
                if (d == 0) continue;
                if (d > delay) delay = d;
            }
        }
        long delayMs = (long) delay;
        Object token = lock;
        // The clamp keeps the run time from being earlier than now.
        if (delayMs < 0L) delayMs = 0L;
        long at = SystemClock.uptimeMillis() + delayMs;
        HandlerHolder.handler.postAtTime(task, token, at);
    }

    public void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1,
            to = 65535) int requestCode) {
        try {
            // Failures from the host are only printed, so the caller gets no signal that the
            // request did not start.
            host.requestPermissions(permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
