package com.dradedor.ydjkb.splash.ui;

import com.dream.baselib.base.BaseActivity;

import cycle.DayPickCallback;

/**
 * Stores only the activity and index; defines no methods of its own.
 */
public final class BaseActivityActionListener implements DayPickCallback {
    public final int index;
    public final BaseActivity activity;

    public BaseActivityActionListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }
}
