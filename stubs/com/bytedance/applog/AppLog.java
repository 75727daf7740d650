// Stand-in for Rangers AppLog (ByteDance's analytics/attribution SDK, not served by Maven Central): keeps the
// settings it is given and sends nothing anywhere.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLog {
    public static final AppLog instance = new AppLog();
    public static boolean initialized;

    private boolean encryptAndCompress;
    private IALinkListener aLinkListener;
    private final List<IDataObserver> dataObservers = new ArrayList<>();
    private final Map<String, Object> headers = new HashMap<>();
    private InitConfig config;

    public void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    public void addDataObserver(IDataObserver observer) {
        dataObservers.add(observer);
    }

    /**
     * Here init only keeps the config and never sets initialized; the real SDK's init starts
     * collecting and reporting events.
     */
    public void init(Context context, InitConfig config, Activity activity) {
        this.config = config;
    }

    public void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }
}
