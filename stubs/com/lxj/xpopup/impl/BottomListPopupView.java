// Stand-in for XPopup's BottomListPopupView: a list at the bottom; checkedPosition is the checked row, -1 for none.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    public int checkedPosition = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }
}
