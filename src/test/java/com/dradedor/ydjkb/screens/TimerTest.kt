/*
 * Drives the timer screen against Robolectric's simulated clock and reads the time label after
 * start, pause, countdown expiry and lock. pass advances the paused main looper in one-second
 * steps, so each per-second tick runs. The center button starts and pauses the timer, and tapping
 * the countdown label opens the pickers. Picker values reach the set time only after a global
 * layout is dispatched.
 */
package com.dradedor.ydjkb.screens

import android.os.Looper
import android.view.View
import com.dradedor.ydjkb.splash.ui.TimerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    private fun timer(): TimerActivity = Robolectric.buildActivity(TimerActivity::class.java).setup().get().also { idleMain() }

    /**
     * Advances simulated time in one-second steps and runs the runnables due in each step, so
     * after n calls n seconds have passed.
     */
    private fun pass(seconds: Long) = repeat(seconds.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun stopwatchCountsSecondsAndHoldsWhilePaused() {
        val t = timer()
        val b = t.binding!!
        b.ivCenterButton.performClick()
        pass(3)
        assertEquals("00:00:03", b.tvTime.text.toString())

        b.ivCenterButton.performClick()
        pass(2)
        // After two paused seconds the label still holds 3.
        assertEquals("00:00:03", b.tvTime.text.toString())
    }

    @Test
    fun countdownReachesZeroAndResetsTheSetTime() {
        val t = timer()
        val b = t.binding!!
        b.tvCountdown.performClick()
        idleMain()
        assertEquals(View.VISIBLE, b.pickerPanel.visibility)
        // The wheels settle on 1 min 5 s; the pickers' layout listener reports the new values.
        b.npMinutes.value = 1
        b.npSeconds.value = 5
        // Dispatched by hand, because Robolectric runs no layout pass after the picker values are
        // set.
        t.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals("00:01:05", b.tvSetTime.text.toString())

        b.ivCenterButton.performClick()
        // 1 min 5 s is 65 seconds, so 65 steps bring the label to zero.
        pass(65)
        assertEquals("00:00:00", b.tvTime.text.toString())
        // One more second runs the finish, which shows the toast and resets the screen.
        pass(1)
        assertEquals("运动结束", ShadowToast.getTextOfLatestToast())
        // Back to the idle countdown: the pickers show again, set to zero like the label.
        assertEquals(View.VISIBLE, b.pickerPanel.visibility)
        assertEquals(View.INVISIBLE, b.ivLeftButton.visibility)
        assertEquals("00:00:00", b.tvSetTime.text.toString())
        assertEquals(listOf(0, 0, 0), listOf(b.npHours.value, b.npMinutes.value, b.npSeconds.value))

        // What the wheels show is what the next start runs.
        b.npSeconds.value = 6
        t.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        b.ivCenterButton.performClick()
        // On start the label shows the new duration at once, before any time passes.
        assertEquals("00:00:06", b.tvTime.text.toString())
        pass(3)
        assertEquals("00:00:03", b.tvTime.text.toString())
    }

    @Test
    fun lockHidesTheControlsAndUnlockBringsThemBack() {
        val t = timer()
        val b = t.binding!!
        b.ivCenterButton.performClick()
        pass(2)
        // Paused at 2 seconds, before the right button locks the screen.
        b.ivCenterButton.performClick()
        b.ivRightButton.performClick()
        // Locking hides the controls and leaves only the unlock button showing.
        assertEquals(View.GONE, b.controlPanel.visibility)
        assertEquals(View.VISIBLE, b.ivUnlockButton.visibility)
        assertEquals("点击中间按钮解锁", b.tvHint.text.toString())

        b.ivUnlockButton.performClick()
        assertEquals(View.VISIBLE, b.controlPanel.visibility)
        assertEquals(View.GONE, b.ivUnlockButton.visibility)
        // Locked while paused, unlocking runs the clock again from the time it held.
        assertEquals("00:00:02", b.tvTime.text.toString())
        pass(3)
        assertEquals("00:00:05", b.tvTime.text.toString())
    }
}
