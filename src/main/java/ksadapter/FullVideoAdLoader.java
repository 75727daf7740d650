package ksadapter;

import android.app.Activity;

/** Kuaishou full-screen video adapter: init keeps the activity it shows in. */
public class FullVideoAdLoader {
    public Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }
}
