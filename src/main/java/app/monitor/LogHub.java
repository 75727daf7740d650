/*
 * Keeps a static connected flag, starting true, that records whether the device has a validated
 * internet connection. refreshConnectionState asks connectivityManager for the active network's
 * capabilities; that field must be set first, or the result is false. The method posts the new
 * value to the network_changed event bus channel only when the value changes.
 */
package app.monitor;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.common.util.CommonUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LogHub {

    public static ConnectivityManager connectivityManager;
    public static NetworkMonitor sharedState;
    public static final AtomicBoolean connected = new AtomicBoolean(true);

    public static void refreshConnectionState() {
        boolean prev = connected.get();
        boolean curr = false;
        try {
            ConnectivityManager cm = connectivityManager;
            Network activeNetwork;
            NetworkCapabilities caps;
            if (cm != null && (activeNetwork = cm.getActiveNetwork()) != null && (caps = cm.getNetworkCapabilities(activeNetwork)) != null) {
                // The network needs both the INTERNET and VALIDATED capabilities; if either is
                // missing, or if any exception is thrown, curr stays false.
                if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    CommonUtils.logDebug("网络无互联网连接能力");
                } else if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    CommonUtils.logDebug("网络未验证");
                } else {
                    curr = true;
                }
            }
        } catch (Exception e) {
            CommonUtils.logErrorWithThrowable("检查网络连接状态失败", e);
        }
        // Posting only on a change stops repeated refreshes from announcing the same state again.
        if (prev != curr) {
            connected.set(curr);
            CommonUtils.logDebug("网络状态更新: " + curr);
            LiveEventBus.get("network_changed").post(curr);
        }
    }
}
