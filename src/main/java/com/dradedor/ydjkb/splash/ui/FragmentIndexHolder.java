package com.dradedor.ydjkb.splash.ui;

import com.dream.baselib.base.BaseFragment;

import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2;

/**
 * Pairs a fragment with an index; neither field changes after construction.
 */
public final class FragmentIndexHolder extends o0000u1a0o0000ub4bu1a0_2 {
    public final BaseFragment fragment;
    public final int index;

    public FragmentIndexHolder(BaseFragment baseFragment, int i) {
        this.fragment = baseFragment;
        this.index = i;
    }
}
