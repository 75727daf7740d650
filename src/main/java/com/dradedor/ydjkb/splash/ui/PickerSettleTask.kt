package com.dradedor.ydjkb.splash.ui

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * With task 0, once a picker's scroll has settled, reports its value to the timer if it differs from
 * the last one reported (shared with TimerPickerLayoutListener).
 */
class PickerSettleTask(
    private val task: Int,
    private val owner: TimerActivity,
    private val picker: NumberPicker,
    private val lastValue: Ref.IntRef
) : Runnable {
    override fun run() {
        if (task == 0 && picker.value != lastValue.element) {
            owner.onPickerValueChanged(picker)
            lastValue.element = picker.value
        }
    }
}
