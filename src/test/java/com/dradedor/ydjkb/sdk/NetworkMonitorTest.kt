/*
 * Covers three helpers driven on the main looper. NetworkMonitor callbacks post connectivity to
 * the "network_changed" LiveEventBus channel, but only when the state changes. registerUsbReceiver
 * suspends its callers until a USB state broadcast arrives. DispatchingRunnable switches a loading
 * popup's indicator according to its style. Connectivity comes from Robolectric's shadow
 * ConnectivityManager, with capabilities set on the network before each callback.
 */
package com.dradedor.ydjkb.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.monitor.LogHub
import app.monitor.NetworkMonitor
import com.bytedance.applog.aggregation.DispatchingRunnable
import com.dream.baselib.utils.UsbState
import com.dream.baselib.utils.registerUsbReceiver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import popup.adapter.LoadingStyle

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun postsOnlyWhenTheConnectionStateChanges() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        LogHub.connectivityManager = cm
        // Starting from connected makes the first loss a change that gets posted.
        LogHub.connected.set(true)
        val network = cm.activeNetwork!!
        val posted = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner; values are delivered on the main looper, hence
        // the idle calls before asserting.
        LiveEventBus.get<Boolean>("network_changed").observeForever { posted.add(it) }
        val monitor = NetworkMonitor()

        // No validated internet capability: disconnected, posted once.
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        monitor.onLost(network)
        // Two callbacks report the same lost state, yet only one false is posted.
        monitor.onUnavailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), posted)

        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        monitor.onAvailable(network)
        // Both callbacks report the validated connection, and a single true follows.
        monitor.onCapabilitiesChanged(network, caps)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), posted)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun everyCallerWaitingForTheUsbStateGetsIt() {
        // Unconfined runs each async block until it suspends, so both callers are waiting before
        // the broadcast is sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val first = scope.async { registerUsbReceiver() }
        val second = scope.async { registerUsbReceiver() }
        RuntimeEnvironment.getApplication()
            .sendBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true))
        // Delivers the broadcast to the receiver, which resumes both waiting callers.
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the deferred has not finished, so this also proves both callers
        // resumed; it is experimental API, hence the opt-in.
        assertEquals(UsbState.CONNECTED, first.getCompleted())
        assertEquals(UsbState.CONNECTED, second.getCompleted())
    }

    @Test
    fun loadingPopupShowsTheIndicatorOfItsStyle() {
        val popup = LoadingPopupView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The runnable is run directly on the test thread instead of being posted.
        DispatchingRunnable(popup, 9).run()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(popup.loadingView.visibility, popup.progressBar.visibility))
        // Switching the style and running again swaps which indicator is visible.
        popup.loadStyle = LoadingStyle.ProgressBar
        DispatchingRunnable(popup, 9).run()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(popup.loadingView.visibility, popup.progressBar.visibility))
    }
}
