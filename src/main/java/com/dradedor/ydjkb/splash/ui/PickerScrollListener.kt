/*
 * Waits until the picker's scroll state becomes idle, then posts a PickerSettleTask 100 ms later,
 * passing along the last-value holder it shares with the layout listener.
 */
package com.dradedor.ydjkb.splash.ui

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerScrollListener(
    private val picker: NumberPicker,
    private val owner: TimerActivity,
    private val lastValue: Ref.IntRef
) : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            picker.postDelayed(PickerSettleTask(0, owner, picker, lastValue), 100)
        }
    }
}
