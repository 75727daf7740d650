// Stand-in for XPopup's AttachPopupView: a popup placed next to PopupInfo.touchPoint by translating its content.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public float translationX;
    public float translationY;
    public boolean isShowLeft;
    public int defaultOffsetX;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** True when the content does not fit below the touch point, so it goes above it. */
    public boolean isShowUpToTarget() {
        if (popupInfo == null || popupInfo.touchPoint == null || getPopupContentView() == null) return false;
        return popupInfo.touchPoint.y + getPopupContentView().getMeasuredHeight()
                > getResources().getDisplayMetrics().heightPixels;
    }
}
