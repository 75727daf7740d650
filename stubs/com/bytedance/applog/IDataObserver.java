// Stand-in for Rangers AppLog's data observer: told the device ids once AppLog has them.
package com.bytedance.applog;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);
}
