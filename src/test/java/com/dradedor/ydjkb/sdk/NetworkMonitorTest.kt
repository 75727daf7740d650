package com.dradedor.ydjkb.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.monitor.LogHub
import app.monitor.NetworkMonitor
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun postsOnlyWhenTheConnectionStateChanges() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        LogHub.connectivityManager = cm
        LogHub.connected.set(true)
        val network = cm.activeNetwork!!
        val posted = mutableListOf<Boolean>()
        LiveEventBus.get<Boolean>("network_changed").observeForever { posted.add(it) }
        val monitor = NetworkMonitor()

        // No validated internet capability: disconnected, posted once.
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        monitor.onLost(network)
        monitor.onUnavailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), posted)

        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        monitor.onAvailable(network)
        monitor.onCapabilitiesChanged(network, caps)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), posted)
    }
}
