/*
 * On each value change of a NumberPicker, passes the new value, boxed as an Integer, to the stored
 * callback and then schedules a PickerStyler for the same picker and TimerActivity.
 */
package com.dradedor.ydjkb.splash.ui;

import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class TimerNumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final Function1 callback;
    public final NumberPicker picker;
    public final TimerActivity activity;

    public TimerNumberPickerListener(PickerValueCallback callback, NumberPicker picker, TimerActivity activity) {
        this.callback = callback;
        this.picker = picker;
        this.activity = activity;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.callback.invoke(Integer.valueOf(newVal));
        // Runs on the picker's UI thread after a 50 ms delay, once the callback has returned.
        picker.postDelayed(new PickerStyler(activity, picker, 1), 50L);
    }
}
