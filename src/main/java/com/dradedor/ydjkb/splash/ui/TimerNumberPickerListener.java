package com.dradedor.ydjkb.splash.ui;

import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class TimerNumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final Function1 callback;
    public final NumberPicker picker;
    public final TimerActivity activity;

    public TimerNumberPickerListener(PickerValueCallback function1, NumberPicker numberPicker, TimerActivity timerActivity) {
        this.callback = function1;
        this.picker = numberPicker;
        this.activity = timerActivity;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // Reports only the new value; the old one is dropped.
        this.callback.invoke(Integer.valueOf(i2));
        TimerActivity timerActivity = this.activity;
        NumberPicker numberPicker2 = this.picker;
        // The runnable is queued on the picker and runs 50 ms later, after this callback returns.
        numberPicker2.postDelayed(new PickerStyler(timerActivity, numberPicker2, 1), 50L);
    }
}
