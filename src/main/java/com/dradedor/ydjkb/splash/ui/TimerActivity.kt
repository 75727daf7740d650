package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.blankj.utilcode.util.ToastUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityTimerBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import util.ViewClickHelper

class TimerActivity : BaseActivity<ActivityTimerBinding?>() {
    companion object

    private var adPending = false

    override fun markAdPending() {
        adPending = true
    }

    // 0 = stopwatch, 1 = countdown
    private var timerMode = 0
    // 0/1 = idle, 2/3 = running or paused, 4 = locked
    private var subState = 0
    private var totalSeconds = 0
    private var hours = 0
    private var minutes = 0
    private var seconds = 0

    private var tickRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        updateTimeDisplay()
        updateButtons()
    }

    override fun onPrepare() {
    }

    override fun initView() {
        ViewClickHelper.bindClick(binding!!.ivBack) { v: View? -> finishPlus() }
        ViewClickHelper.bindClick(binding!!.tvStopwatch) { v: View? ->
            timerMode = 0
            subState = 0
            totalSeconds = 0
            updateButtons()
        }
        ViewClickHelper.bindClick(binding!!.tvCountdown) { v: View? ->
            timerMode = 1
            subState = 1
            updateButtons()
        }

        setupPicker(binding!!.npHours, 23) { v: View? ->
            hours = binding!!.npHours.getValue()
            applyCountdownTime()
            // Any nonzero hour makes the countdown ready (state 2).
            if (hours > 0) {
                subState = 2
                updateButtons()
            }
        }
        setupPicker(binding!!.npMinutes, 59) { v: View? ->
            minutes = binding!!.npMinutes.getValue()
            applyCountdownTime()
            // With zero hours, more than one minute is needed. 0:01 is left to the seconds picker.
            if (hours == 0 && minutes > 1) {
                subState = 2
                updateButtons()
            }
        }
        setupPicker(binding!!.npSeconds, 59) { v: View? ->
            seconds = binding!!.npSeconds.getValue()
            applyCountdownTime()
            // Under two minutes, at least 5 seconds are needed, so 0:00:04 never reaches state 2.
            if (hours == 0 && minutes <= 1 && seconds >= 5) {
                subState = 2
                updateButtons()
            }
        }

        ViewClickHelper.bindClick(binding!!.ivCenterButton) { v: View? ->
            if (timerMode == 0) {
                // Stopwatch: 0→3, 1→4, 3→0, any other state→1.
                subState = if (subState == 0) 3 else (if (subState == 1) 4 else (if (subState == 3) 0 else 1))
            } else {
                // Countdown: 1→3, 3→1, 2→4, any other state→1.
                subState = if (subState == 1) 3 else (if (subState == 3) 1 else (if (subState == 2) 4 else 1))
            }
            updateButtons()
        }
        ViewClickHelper.bindClick(binding!!.ivLeftButton) { v: View? ->
            if (timerMode == 0) {
                // In stopwatch mode the end button acts only while running (state 3). In countdown
                // mode it always resets.
                if (subState != 3) return@bindClick
                AdManager.showHalfScreenAdCountdown("interstitial_ad_on_sporttime_end", this, {})
            }
            resetState()
        }
        ViewClickHelper.bindClick(binding!!.ivRightButton) { v: View? ->
            if (subState == 3) {
                subState = 4
            } else if (subState == 2 && totalSeconds > 0) {
                // Any earlier tick is removed first so that only one countdown chain decrements
                // totalSeconds.
                tickRunnable?.let { handler.removeCallbacks(it) }
                tickRunnable = object : Runnable {
                    override fun run() {
                        totalSeconds--
                        if (totalSeconds <= 0) {
                            resetState()
                            AdManager.showHalfScreenAdCountdown("interstitial_ad_on_sporttime_end", this@TimerActivity, {
                                ToastUtils.showShort("运动结束")
                            })
                        } else {
                            updateTimeDisplay()
                            handler.postDelayed(this, 1000)
                        }
                    }
                }
                handler.postDelayed(tickRunnable!!, 1000)
            }
            updateButtons()
        }
        ViewClickHelper.bindClick(binding!!.ivUnlockButton) { v: View? ->
            if (subState == 4) {
                subState = 3
            }
            updateButtons()
        }
    }

    override fun onRelease() {
    }

    fun setupPicker(picker: NumberPicker, maxVal: Int, unusedListener: View.OnClickListener) {
        picker.setMinValue(0)
        picker.setMaxValue(maxVal)
        picker.setValue(0)
        // Blocking descendant focus keeps the inner EditText from taking focus, so values change
        // only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
        // Posted so the picker's child views exist before they are searched. The inner EditText's
        // text is made transparent so only the restyled wheel paint shows the numbers.
        picker.post {
            for (i in 0..<picker.getChildCount()) {
                val child = picker.getChildAt(i)
                if (child is EditText) {
                    (child as EditText).setTextColor(resources.getColor(android.R.color.transparent, null))
                    break
                }
            }
            styleSelectorWheel(picker)
        }
        picker.setOnValueChangedListener { view: NumberPicker, oldVal: Int, newVal: Int ->
            view.post {
                styleSelectorWheel(view)
            }
            unusedListener.onClick(view)
        }
    }

    // Restyles the picker's wheel text through its private paint field
    fun styleSelectorWheel(picker: NumberPicker) {
        try {
            // Reads NumberPicker's private wheel paint by reflection. If the field is absent or
            // inaccessible, the exception is only printed and the picker keeps its default wheel
            // styling.
            val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
            field.setAccessible(true)
            val wheelPaint = field.get(picker) as Paint
            wheelPaint.setColor(Color.parseColor("#7F7F7F"))
            wheelPaint.setTextSize(16 * resources.getDisplayMetrics().density)
            wheelPaint.setAntiAlias(true)
            picker.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetState() {
        // This returns to the idle state of the current mode: 1 for countdown, 0 for stopwatch.
        subState = if (timerMode == 1) 1 else 0
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable!!)
        }
        if (timerMode == 0) {
            totalSeconds = 0
        } else if (subState == 0) {
            hours = 0
            minutes = 0
            seconds = 0
            totalSeconds = 0
        }
        updateButtons()
    }

    fun applyCountdownTime() {
        // For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds.
        totalSeconds = hours * 3600 + minutes * 60 + seconds
        updateTimeDisplay()
        binding!!.label2.setText(java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds))
    }

    fun updateTimeDisplay() {
        // For example, 3725 seconds is shown as 01:02:05.
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        binding!!.label5.setText(java.lang.String.format("%02d:%02d:%02d", h, m, s))
    }

    fun updateButtons() {
        if (timerMode == 0) {
            binding!!.tvStopwatch.setBackgroundResource(R.drawable.white_line_bg_mode)
            binding!!.tvStopwatch.setTextColor(resources.getColor(android.R.color.white, null))
            binding!!.tvCountdown.setBackground(null)
            binding!!.tvCountdown.setTextColor(resources.getColor(android.R.color.black, null))
            binding!!.iconView5.setVisibility(View.VISIBLE)
            binding!!.iconView5.setImageResource(R.drawable.sticker_time1)
        } else {
            binding!!.tvCountdown.setBackgroundResource(R.drawable.white_line_bg_mode)
            binding!!.tvCountdown.setTextColor(resources.getColor(android.R.color.white, null))
            binding!!.tvStopwatch.setBackground(null)
            binding!!.tvStopwatch.setTextColor(resources.getColor(android.R.color.black, null))

            binding!!.iconView5.setVisibility(View.VISIBLE)
            // getIdentifier returns 0 when no drawable named time2 exists, so sticker_time1 is
            // used instead.
            val resId = resources.getIdentifier("time2", "drawable", getPackageName())
            if (resId != 0) {
                binding!!.iconView5.setImageResource(resId)
            } else {
                binding!!.iconView5.setImageResource(R.drawable.sticker_time1)
            }
        }

        updateTimeDisplay()

        // The two panels are exclusive: panelLayout2 shows only in countdown state 1, and
        // panelLayout3 shows otherwise.
        binding!!.panelLayout2.setVisibility(if (timerMode == 1 && subState == 1) View.VISIBLE else View.GONE)
        binding!!.panelLayout3.setVisibility(if (timerMode == 1 && subState == 1) View.GONE else View.VISIBLE)

        when (subState) {
            0 -> {
                binding!!.panelLayout1.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.INVISIBLE)
                binding!!.ivRightButton.setVisibility(View.INVISIBLE)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
            }

            1 -> {
                binding!!.panelLayout1.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.INVISIBLE)
                binding!!.ivRightButton.setVisibility(View.INVISIBLE)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
            }

            2 -> {
                binding!!.panelLayout1.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.VISIBLE)
                binding!!.ivRightButton.setVisibility(View.VISIBLE)
                binding!!.ivLeftButton.setImageResource(R.drawable.sticker_restart)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_plush)
                binding!!.ivRightButton.setImageResource(R.drawable.sticker_play)
            }

            3 -> {
                binding!!.panelLayout1.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setVisibility(View.GONE)
                binding!!.ivLeftButton.setVisibility(View.VISIBLE)
                binding!!.ivRightButton.setVisibility(View.VISIBLE)
                binding!!.ivLeftButton.setImageResource(R.drawable.sticker_restart)
                binding!!.ivCenterButton.setImageResource(R.drawable.sticker_start)
                binding!!.ivRightButton.setImageResource(R.drawable.sticker_play)
            }

            4 -> {
                // Locking hides the whole control panel and leaves only the unlock button.
                binding!!.panelLayout1.setVisibility(View.GONE)
                binding!!.ivUnlockButton.setVisibility(View.VISIBLE)
                binding!!.ivUnlockButton.setImageResource(R.drawable.sticker_unlock)
            }
        }

        val hintText = when (subState) {
            0, 1 -> "点击右侧按钮锁定"
            2, 3 -> "点击左侧按钮结束"
            4 -> "点击中间按钮解锁"
            else -> ""
        }
        binding!!.label3.setText(hintText)
    }

    override fun finish() {
        super.finish()
        // Every finish posts "4" on the "toFragment" channel.
        LiveEventBus.get("toFragment").post("4")

    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes a pending tick so it cannot run after the activity is destroyed.
        if (tickRunnable != null) handler.removeCallbacks(tickRunnable!!)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared after showing the ad, so the ad appears once per markAdPending call
        // rather than on every onStart.
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_sporttime", this)
            adPending = false
        }
    }
}
