/*
 * Runs a stopwatch or countdown screen whose state lives in mode, sub-state and seconds fields
 * that the click and picker listeners change. Each change ends by calling updateButtons, which
 * redraws the mode tabs, the picker or display panel, the control buttons and the hint from those
 * fields. The countdown time flows from the three number pickers through onPickerValueChanged into
 * applyCountdownTime. Any pending tick is removed on reset and on destroy. A flag set through
 * markAdPending makes the next onStart show an interstitial ad once.
 */
package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityTimerBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import click.ViewClickHelper

class TimerActivity : BaseActivity<ActivityTimerBinding?>() {
    companion object

    /**
     * Set by markAdPending and cleared in onStart right after the ad is shown, so each mark yields
     * at most one ad.
     */
    private var adPending = false

    override fun markAdPending() {
        adPending = true
    }

    // 0 = stopwatch, 1 = countdown
    var timerMode = 0
    // 0/1 = idle (stopwatch/countdown), 2 = running, 3 = paused, 4 = locked
    var subState = 0
    /**
     * Seconds shown on the main display: the counted time for the stopwatch, or the set time for a
     * countdown.
     */
    var totalSeconds = 0
    /**
     * Countdown hours, minutes and seconds as last settled on the pickers; applyCountdownTime
     * folds them into totalSeconds.
     */
    var hours = 0
    var minutes = 0
    var seconds = 0

    /**
     * Pending per-second callback on handler, removed by resetState and onDestroy so it cannot
     * fire after a reset or after the views are gone.
     */
    var tickRunnable: Runnable? = null
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread and may touch the views.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        updateTimeDisplay()
        updateButtons()
    }

    override fun onPrepare() {
    }

    override fun initView() {
        // Each TimerClickListener takes an action code, 0 to 9, that selects what it does for this
        // activity.
        ViewClickHelper.bindClick(binding!!.ivBack, TimerClickListener(this, 0))
        ViewClickHelper.bindClick(binding!!.tvStopwatch, TimerClickListener(this, 1))
        ViewClickHelper.bindClick(binding!!.tvCountdown, TimerClickListener(this, 2))

        // Hours run 0 to 23 and minutes and seconds 0 to 59, which caps a countdown at 86399
        // seconds.
        setupPicker(binding!!.npHours, 23, TimerClickListener(this, 3))
        setupPicker(binding!!.npMinutes, 59, TimerClickListener(this, 4))
        setupPicker(binding!!.npSeconds, 59, TimerClickListener(this, 5))

        // Centre: start, pause and resume; left: end; right: lock; the unlock button returns to running.
        ViewClickHelper.bindClick(binding!!.ivCenterButton, TimerClickListener(this, 6))
        ViewClickHelper.bindClick(binding!!.ivLeftButton, TimerClickListener(this, 7))
        ViewClickHelper.bindClick(binding!!.ivRightButton, TimerClickListener(this, 8))
        ViewClickHelper.bindClick(binding!!.ivUnlockButton, TimerClickListener(this, 9))
    }

    override fun onRelease() {
    }

    fun setupPicker(picker: NumberPicker, maxVal: Int, callback: PickerValueCallback) {
        picker.setMinValue(0)
        picker.setMaxValue(maxVal)
        picker.setValue(0)
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
        // Posted so the picker's child views exist before they are styled; the styler also
        // attaches the scroll and layout listeners that report a settled value.
        picker.post(PickerStyler(this, picker, 0))
        // The listener gets the callback, the picker and this activity, which lets a change reach
        // both the click code and onPickerValueChanged.
        picker.setOnValueChangedListener(TimerNumberPickerListener(callback, picker, this))
    }

    // A settled picker value (scroll idle or layout pass) goes into the countdown time
    fun onPickerValueChanged(picker: NumberPicker) {
        // The match is by picker identity; a picker that is none of the three changes no field but
        // still refreshes the countdown time.
        when (picker) {
            binding!!.npHours -> hours = picker.getValue()
            binding!!.npMinutes -> minutes = picker.getValue()
            binding!!.npSeconds -> seconds = picker.getValue()
        }
        applyCountdownTime()
    }

    // Restyles the picker's wheel text through its private paint field
    fun styleSelectorWheel(picker: NumberPicker) {
        try {
            // The field is private to the platform NumberPicker, so it can be missing or renamed;
            // the catch then leaves the wheel with its default look.
            val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
            field.setAccessible(true)
            val wheelPaint = field.get(picker) as Paint
            wheelPaint.setColor(Color.parseColor("#7F7F7F"))
            // The text size is 16 dp converted to pixels, so at a density of 3.0 it is 48 px.
            wheelPaint.setTextSize(16 * resources.getDisplayMetrics().density)
            wheelPaint.setAntiAlias(true)
            // Invalidating redraws the wheel now with the changed paint instead of waiting for the
            // next scroll.
            picker.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetState() {
        // The idle state matches the mode: 1 for countdown, 0 for stopwatch.
        subState = if (timerMode == 1) 1 else 0
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable!!)
        }
        if (timerMode == 0) {
            // A stopwatch reset clears only the counted time; the countdown's picker fields are
            // left as they are.
            totalSeconds = 0
        } else {
            hours = 0
            minutes = 0
            seconds = 0
            totalSeconds = 0
            // The wheels and the set-time label show the cleared time too, so they match what a new start runs.
            binding!!.npHours.setValue(0)
            binding!!.npMinutes.setValue(0)
            binding!!.npSeconds.setValue(0)
            applyCountdownTime()
        }
        updateButtons()
    }

    fun applyCountdownTime() {
        // With 1 hour, 2 minutes and 3 seconds this gives 3723, which is also what the main
        // display shows.
        totalSeconds = hours * 3600 + minutes * 60 + seconds
        updateTimeDisplay()
        binding!!.tvSetTime.setText(java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds))
    }

    fun updateTimeDisplay() {
        // Tracing 3723: 3723 / 3600 = 1 hour, 123 / 60 = 2 minutes, 3723 % 60 = 3 seconds, giving
        // "01:02:03"; "%02d" only pads, so 100 hours or more prints three digits.
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        binding!!.tvTime.setText(java.lang.String.format("%02d:%02d:%02d", h, m, s))
    }

    fun updateButtons() {
        if (timerMode == 0) {
            binding!!.tvStopwatch.setBackgroundResource(R.drawable.white_line_bg_mode)
            binding!!.tvStopwatch.setTextColor(resources.getColor(android.R.color.white, null))
            binding!!.tvCountdown.setBackground(null)
            binding!!.tvCountdown.setTextColor(resources.getColor(android.R.color.black, null))
            binding!!.ivSticker.setVisibility(View.VISIBLE)
            binding!!.ivSticker.setImageResource(R.drawable.sticker_time1)
        } else {
            binding!!.tvCountdown.setBackgroundResource(R.drawable.white_line_bg_mode)
            binding!!.tvCountdown.setTextColor(resources.getColor(android.R.color.white, null))
            binding!!.tvStopwatch.setBackground(null)
            binding!!.tvStopwatch.setTextColor(resources.getColor(android.R.color.black, null))

            binding!!.ivSticker.setVisibility(View.VISIBLE)
            // The sticker is looked up by name at run time; getIdentifier returns 0 when no such
            // drawable exists, and the stopwatch sticker is used instead.
            val resId = resources.getIdentifier("time2", "drawable", getPackageName())
            if (resId != 0) {
                binding!!.ivSticker.setImageResource(resId)
            } else {
                binding!!.ivSticker.setImageResource(R.drawable.sticker_time1)
            }
        }

        // Redrawn here so that a mode or state change always refreshes the time text as well.
        updateTimeDisplay()

        // The two panels are exclusive: pickerPanel shows only in countdown state 1, and
        // displayPanel shows otherwise.
        binding!!.pickerPanel.setVisibility(if (timerMode == 1 && subState == 1) View.VISIBLE else View.GONE)
        binding!!.displayPanel.setVisibility(if (timerMode == 1 && subState == 1) View.GONE else View.VISIBLE)

        when (subState) {
            // States 0 and 1 show the same controls: only the centre start button, with the side
            // buttons invisible so they still take their space.
            0 -> {
                binding!!.controlPanel.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.INVISIBLE)
                binding!!.ivRightButton.setVisibility(View.INVISIBLE)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
            }

            1 -> {
                binding!!.controlPanel.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.INVISIBLE)
                binding!!.ivRightButton.setVisibility(View.INVISIBLE)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
            }

            // While running, the centre button gets a different image and the side buttons appear.
            2 -> {
                binding!!.controlPanel.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.VISIBLE)
                binding!!.ivRightButton.setVisibility(View.VISIBLE)
                binding!!.ivLeftButton.setImageResource(R.drawable.sticker_restart)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_plush)
                binding!!.ivRightButton.setImageResource(R.drawable.sticker_play)
            }

            // Paused differs from running only in the centre image, which goes back to the start
            // image.
            3 -> {
                binding!!.controlPanel.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.VISIBLE)
                binding!!.ivRightButton.setVisibility(View.VISIBLE)
                binding!!.ivLeftButton.setImageResource(R.drawable.sticker_restart)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
                binding!!.ivRightButton.setImageResource(R.drawable.sticker_play)
            }

            // Locking hides the whole control panel, side buttons included, and leaves only the
            // unlock button visible.
            4 -> {
                binding!!.controlPanel.setVisibility(View.GONE)
                binding!!.ivUnlockButton.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setImageResource(R.drawable.sticker_unlock)
            }
        }

        // Each state picks its own hint; any sub-state outside 0 to 4 clears the hint.
        val hintText = when (subState) {
            0, 1 -> "点击右侧按钮锁定"
            2, 3 -> "点击左侧按钮结束"
            4 -> "点击中间按钮解锁"
            else -> ""
        }
        binding!!.tvHint.setText(hintText)
    }

    override fun finish() {
        super.finish()
        // The message is posted after super.finish, so observers of "toFragment" get "4" whenever
        // this activity is finished through finish(), but not when the system destroys it.
        LiveEventBus.get<String>("toFragment").post("4")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending tick keeps it from running after the activity and its binding are
        // gone.
        if (tickRunnable != null) handler.removeCallbacks(tickRunnable!!)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every onStart, so the ad shows on the first start after markAdPending, and
        // the flag is cleared so later starts show none.
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_sporttime", this)
            adPending = false
        }
    }
}
