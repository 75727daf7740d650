package com.dradedor.ydjkb.splash.ui;

import com.dream.baselib.base.BaseActivity;

import cycle.DayPickCallback;

/**
 * The year–month picker's callback for the training-day screen: moves its calendar to the chosen month.
 */
public final class BaseActivityActionListener implements DayPickCallback {
    public final int index;
    public final BaseActivity activity;

    public BaseActivityActionListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override // cycle.DayPickCallback
    public final void onDateSelected(int year, int month) {
        TrainDayActivity trainDayActivity = (TrainDayActivity) this.activity;
        trainDayActivity.setCurrentYear(year);
        trainDayActivity.setCurrentMonth(month);
        trainDayActivity.launchInScope();
        trainDayActivity.loadTrainingData();
    }
}
