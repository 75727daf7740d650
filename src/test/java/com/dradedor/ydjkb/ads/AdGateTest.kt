/*
 * Robolectric tests of the ad gates and the key-value store. Keys with no ad configuration are
 * refused, so gated actions, failure callbacks and unlocks run at once. Stored values read back,
 * and a removed key falls back to its default. Concurrent first calls to AdUtils.getWorkerHandler
 * all receive one handler.
 */
package com.dradedor.ydjkb.ads

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import ads.AdUtils
import androidx.room.IntArgCallback
import app.cycle.DialogRewardCallback
import com.dream.common.adn.AdManager
import kotlinx.coroutines.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class AdGateTest {
    /**
     * A plain Activity, built and resumed for each test instance, serves as both the context and
     * the activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun refusedRewardGateRunsTheActionAtOnce() {
        var ran = false
        // The key is refused, so loadAd runs the action before it returns; no dialog is involved.
        AdLoader.loadAd(activity, activity, "valuation_ad_on_drink", { ran = true }, IntArgCallback(0))
        assertTrue(ran)
    }

    @Test
    fun keyWithoutConfigIsRefusedAndTheHalfScreenAdFails() {
        var failed = false
        // showHalfScreenAd returns false for a refused key and calls its failure callback at once;
        // the countdown variant also calls its callback right away.
        assertFalse(AdManager.queryKeyState("interstitial_ad_on_tab_1"))
        assertFalse(AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity) { failed = true })
        assertTrue(failed)
        var done = false
        AdManager.showHalfScreenAdCountdown("interstitial_ad_on_sporttime_end", activity) { done = true }
        assertTrue(done)
    }

    @Test
    fun refusedRewardVideoDismissesTheDialogAndUnlocks() {
        var unlocked = false
        val dialog = AlertDialog.Builder(activity).setMessage("解锁").create()
        dialog.show()
        AdManager.showMotivationalVideoAd("valuation_ad_on_tab_3", activity, DialogRewardCallback(activity, dialog) { unlocked = true })
        // Runs whatever was posted to the main thread before the dialog and the unlock are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(unlocked)
    }

    @Test
    fun keyValueStoreRoundTripsAndRemovesKeys() {
        AdUtils.putValue("today_water", 600)
        AdUtils.putValue("FirstLaunch", false)
        AdUtils.putValue("PRIVACY_POLICY", "{}")
        assertEquals(600, AdUtils.getInt("today_water", 0))
        assertFalse(AdUtils.getBool("FirstLaunch", true))
        AdUtils.removeValueForKey("PRIVACY_POLICY")
        // A removed key reads back as the default that was passed in.
        assertEquals("", AdUtils.getString("PRIVACY_POLICY", ""))
    }

    @Test
    fun everyFirstCallerGetsTheWorkerHandler() {
        repeat(5) {
            // Quits and clears the worker thread and handler, so each of the five rounds tests
            // first creation again.
            AdUtils.workerThread?.quit()
            AdUtils.workerThread = null
            AdUtils.workerHandler = null
            // The latch releases all four threads together, so their first calls race.
            val start = CountDownLatch(1)
            val handlers = arrayOfNulls<Handler>(4)
            val threads = handlers.indices.map { i -> Thread { start.await(); handlers[i] = AdUtils.getWorkerHandler() } }
            threads.forEach { it.start() }
            start.countDown()
            threads.forEach { it.join() }
            assertTrue(handlers.all { it != null && it === handlers[0] })
        }
    }
}
