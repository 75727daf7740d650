// Stand-in for XPopup's BubbleHorizontalAttachPopupView: a bubble placed left or right of PopupInfo.touchPoint.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    public float translationX;
    public float translationY;
    public boolean isShowLeft;
    public int defaultOffsetX;

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    public boolean isShowLeftToTarget() {
        return isShowLeft;
    }
}
