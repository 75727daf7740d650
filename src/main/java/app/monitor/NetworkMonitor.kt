/*
 * Reacts to system network callbacks by logging each change and asking LogHub to refresh its
 * connection state. It holds no state of its own, so every callback, capability changes included,
 * triggers the same refresh.
 */
package app.monitor

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.common.util.CommonUtils

class NetworkMonitor : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        CommonUtils.logDebug("网络连接可用: $network")
        LogHub.refreshConnectionState()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        CommonUtils.logDebug("网络连接断开: $network")
        LogHub.refreshConnectionState()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        CommonUtils.logDebug("网络不可用")
        LogHub.refreshConnectionState()
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        // 获取网络类型
        val networkType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1 // WiFi网络
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2 // 蜂窝移动网络
            else -> 0  // 其他类型网络
        }

        CommonUtils.logDebug("网络类型变化: $networkType, 网络: $network")
        LogHub.refreshConnectionState()
    }

}
