// Stand-in for Rangers AppLog's deep-link (ALink) listener.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);
}
