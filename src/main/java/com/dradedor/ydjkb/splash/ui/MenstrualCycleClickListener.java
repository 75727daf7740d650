/*
 * Click listener that steps the calendar of MenstrualCycleActivity by one month: index 0 moves
 * back a month and every other index moves forward.
 */
package com.dradedor.ydjkb.splash.ui;

import android.view.View;

public final class MenstrualCycleClickListener implements View.OnClickListener {
    public final int index;
    public final MenstrualCycleActivity activity;

    public MenstrualCycleClickListener(MenstrualCycleActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.changeMonth(-1);
                return;
            // Covers all nonzero indices, so 1 and 7 alike move forward.
            default:
                this.activity.changeMonth(1);
                return;
        }
    }
}
