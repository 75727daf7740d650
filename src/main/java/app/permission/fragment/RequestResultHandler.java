/*
 * Handles a permission result for its host. A result whose code differs from the host's stored
 * request_code is ignored. A matching code is removed from the shared registry, and the host's
 * delayed removal is scheduled.
 */
package app.permission.fragment;

import android.os.BaseBundle;

import app.permission.host.FragmentHost;
import app.permission.host.PermissionHost;

import registry.RequestCodeRegistry;

public final class RequestResultHandler extends PermissionFragmentBase {

    public RequestResultHandler(PermissionHost host) {
        super(host);
    }

    @Override
    public final void onRequestResult(int requestCode) {

        // 判断请求码是否为当前 Fragment 的请求码，如果不是则没必要处理
        FragmentHost host = this.host;
        BaseBundle arguments = host.getArguments();
        // With no arguments, the expected code is 0.
        int oldRequestCode = arguments != null ? arguments.getInt("request_code") : 0;
        if (requestCode != oldRequestCode) {
            return;
        }

        // 清除已记录的请求码
        synchronized (RequestCodeRegistry.class) {
            // The boxed Integer makes this a removal by value.
            RequestCodeRegistry.requestCodes.remove(Integer.valueOf(requestCode));
        }

        // 安排后续的结束处理
        scheduleFinish();
    }
}
