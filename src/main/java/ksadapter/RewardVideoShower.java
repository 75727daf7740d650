package ksadapter;

import android.app.Activity;

/** Kuaishou reward-video adapter: init keeps the activity it shows in. */
public class RewardVideoShower {
    public Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }
}
