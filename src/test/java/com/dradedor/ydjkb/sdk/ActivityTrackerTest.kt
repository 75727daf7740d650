/*
 * Checks foreground and background tracking through the ObserverRegistry singleton. Each test
 * resets its counters and observer list and registers a listener that records calls. It then
 * drives HomeActivity's lifecycle and reads the recorded calls and flags. The listener is removed
 * after each test because the registry outlives it.
 */
package com.dradedor.ydjkb.sdk

import android.os.Looper
import app.monitor.AppStateListener
import app.monitor.ObserverRegistry
import com.dradedor.ydjkb.splash.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    private val calls = mutableListOf<String>()
    private val listener = object : AppStateListener {
        override fun onForeground() {
            calls.add("foreground")
        }

        override fun onBackground() {
            calls.add("background")
        }
    }

    @Before
    fun reset() {
        // The registry is process-wide, so state left by earlier tests is cleared first.
        ObserverRegistry.listenerCount = 0
        ObserverRegistry.active = false
        ObserverRegistry.observers.clear()
        ObserverRegistry.pendingItems.add(listener)
    }

    @After
    fun removeListener() {
        ObserverRegistry.pendingItems.remove(listener)
    }

    @Test
    fun backgroundAndBackLeavesTheAppWhereItWas() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().stop()
        // After stop, the app counts as being in the background.
        assertEquals(true, ObserverRegistry.active)
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        // Leaving and returning reports each transition once, in order.
        assertEquals(listOf("background", "foreground"), calls)
        assertFalse(ObserverRegistry.active)
        // No ad config: the foreground splash is refused, the user stays on Home.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun destroyedActivityLeavesTheObservers() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Setup adds the activity as the newest observer; an entry's get returns the activity it
        // tracks.
        assertEquals(controller.get(), ObserverRegistry.observers.last().get())
        controller.pause().stop().destroy()
        // Destroy removes every entry for this activity.
        assertEquals(0, ObserverRegistry.observers.count { it.get() == controller.get() })
    }
}
