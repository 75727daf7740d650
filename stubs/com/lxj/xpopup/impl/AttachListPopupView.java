// Stand-in for XPopup's AttachListPopupView: a list attached to a touch point.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context) {
        super(context);
    }
}
