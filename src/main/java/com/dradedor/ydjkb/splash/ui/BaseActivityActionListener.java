package com.dradedor.ydjkb.splash.ui;

import com.dream.baselib.base.BaseActivity;

import cycle.DayPickCallback;

/**
 * The year–month picker's callback: moves the calendar of the screen that opened it to the chosen month.
 */
public final class BaseActivityActionListener implements DayPickCallback {
    public final int index;
    public final BaseActivity activity;

    public BaseActivityActionListener(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override // cycle.DayPickCallback
    public final void onDateSelected(int year, int month) {
        // Index 0 is the menstrual calendar, any other index the training-day calendar.
        switch (this.index) {
            case 0:
                MenstrualCycleActivity menstrualCycleActivity = (MenstrualCycleActivity) this.activity;
                menstrualCycleActivity.setYear(year);
                menstrualCycleActivity.setMonth(month);
                menstrualCycleActivity.refreshCalendar();
                return;
            default:
                TrainDayActivity trainDayActivity = (TrainDayActivity) this.activity;
                trainDayActivity.setCurrentYear(year);
                trainDayActivity.setCurrentMonth(month);
                trainDayActivity.launchInScope();
                trainDayActivity.loadTrainingData();
                return;
        }
    }
}
