package com.dradedor.ydjkb.splash.ui;

import com.dream.baselib.base.BaseFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Pairs a fragment with an index; neither field changes after construction.
 * As the callback of a popup the fragment opened (0 sports goals, 1 sports record), it reloads the
 * fragment's data once the popup is dismissed.
 */
public final class FragmentIndexHolder extends SimpleCallback {
    public final BaseFragment fragment;
    public final int index;

    public FragmentIndexHolder(BaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        fragment.loadData();
    }
}
