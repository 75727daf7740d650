/*
 * Detects picker value changes through layout passes. When the picker's value differs from the
 * shared last value, it notifies the activity and then stores the new value, so each change is
 * reported once.
 */
package com.dradedor.ydjkb.splash.ui

import android.widget.NumberPicker

internal class TimerPickerLayoutListener(
    private val picker: NumberPicker,
    private val activity: com.dradedor.ydjkb.splash.ui.TimerActivity,
    private val lastValue: kotlin.jvm.internal.Ref.IntRef
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    if (picker.value != lastValue.element) {
      activity.onPickerValueChanged(picker)
      lastValue.element = picker.value
    }
  }
}
