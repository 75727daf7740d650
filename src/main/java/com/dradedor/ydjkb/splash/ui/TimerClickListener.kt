/*
 * Handles timer-screen actions chosen by kind: closing, switching between mode 0 and countdown
 * mode, setting countdown hours, minutes or seconds, start/pause, stop, lock and unlock. Each
 * branch changes the owner's shared timerMode, subState, totalSeconds or tickRunnable, then calls
 * updateButtons or resetState on the owner. Both pausing paths remove the pending tick from
 * owner.handler before the buttons are updated.
 */
package com.dradedor.ydjkb.splash.ui

import ads.AdUtils
import com.bytedance.applog.aggregation.DispatchingRunnable

// Timer states: 0 idle (mode 0), 1 idle (countdown), 2 running, 3 paused, 4 locked
class TimerClickListener(
    private val owner: TimerActivity,
    private val kind: Int,
) : PickerValueCallback {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A running timer is paused before the screen closes
                if (owner.subState == 2) {
                    owner.subState = 3
                    owner.tickRunnable?.let { owner.handler.removeCallbacks(it) }
                    owner.updateButtons()
                }
                owner.finish()
            }

            1 -> {
                // The switch only happens when the mode differs, so tapping the current mode
                // leaves a running or paused timer alone.
                if (owner.timerMode != 0) {
                    owner.resetState()
                    owner.timerMode = 0
                    owner.subState = 0
                    owner.totalSeconds = 0
                    owner.updateButtons()
                }
            }

            2 -> {
                // Countdown mode starts in state 1, which the start branch treats as needing a
                // positive total before it runs.
                if (owner.timerMode != 1) {
                    owner.resetState()
                    owner.timerMode = 1
                    owner.subState = 1
                    owner.totalSeconds = 0
                    owner.updateButtons()
                }
            }

            3 -> {
                // The value arrives untyped; anything other than an Int throws ClassCastException
                // here.
                owner.hours = value as Int
                owner.applyCountdownTime()
            }

            4 -> {
                owner.minutes = value as Int
                owner.applyCountdownTime()
            }

            5 -> {
                owner.seconds = value as Int
                owner.applyCountdownTime()
            }

            6 -> {
                when (owner.subState) {
                    // Idle in mode 0 or paused starts at once with a fresh tick runnable, whose
                    // first tick comes one second later.
                    0, 3 -> {
                        owner.subState = 2
                        owner.tickRunnable = DispatchingRunnable(owner, 5)
                        owner.handler.postDelayed(owner.tickRunnable!!, 1000L)
                        owner.updateButtons()
                    }
                    1 -> {
                        // With totalSeconds at 0 the countdown stays in state 1 and only a toast
                        // is shown.
                        if (owner.totalSeconds > 0) {
                            owner.subState = 2
                            owner.tickRunnable = DispatchingRunnable(owner, 5)
                            owner.handler.postDelayed(owner.tickRunnable!!, 1000L)
                            owner.updateButtons()
                        } else {
                            AdUtils.showToast("请设置倒计时时间", owner)
                        }
                    }
                    // Pressing start while running pauses, so one button toggles. State 4 matches
                    // no case and is ignored.
                    2 -> {
                        owner.subState = 3
                        owner.tickRunnable?.let { owner.handler.removeCallbacks(it) }
                        owner.updateButtons()
                    }
                }
            }

            7 -> {
                // Stop acts only on a running or paused timer; idle or locked states ignore it.
                if (owner.subState == 2 || owner.subState == 3) {
                    owner.resetState()
                    AdUtils.showToast("计时已结束", owner)
                }
            }

            8 -> {
                // Lock is likewise limited to running or paused; the pending tick is not removed
                // here.
                if (owner.subState == 2 || owner.subState == 3) {
                    owner.subState = 4
                    owner.updateButtons()
                }
            }

            else -> {
                // Unlock (the fallback kind) sets running and posts the tick afresh, so a timer locked
                // while paused runs again and one locked while running keeps a single tick chain.
                owner.subState = 2
                owner.tickRunnable?.let { owner.handler.removeCallbacks(it); owner.handler.postDelayed(it, 1000L) }
                owner.updateButtons()
            }
        }
    }
}
