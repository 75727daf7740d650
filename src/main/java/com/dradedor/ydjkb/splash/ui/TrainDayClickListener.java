/*
 * Click listener that steps the calendar of TrainDayActivity by one month and first logs a message
 * under the tag "BlankFragment3": index 0 goes to the previous month and every other index to the
 * next.
 */
package com.dradedor.ydjkb.splash.ui;

import android.util.Log;
import android.view.View;

public final class TrainDayClickListener implements View.OnClickListener {
    public final int index;
    public final TrainDayActivity activity;

    public TrainDayClickListener(TrainDayActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Log.d("BlankFragment3", "\u70b9\u51fb\u4e0a\u4e00\u6708");
                this.activity.changeMonth(-1);
                return;
            // The default handles every nonzero index as a forward step.
            default:
                Log.d("BlankFragment3", "\u70b9\u51fb\u4e0b\u4e00\u6708");
                this.activity.changeMonth(1);
                return;
        }
    }
}
