// Stand-in for XPopup's PopupInfo: how a popup is shown and dismissed, and its callback.
package com.lxj.xpopup.core;

import android.graphics.PointF;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoDismiss = true;
    public XPopupCallback xPopupCallback;
    /** Where an attach popup points: the touch or anchor position on screen. */
    public PointF touchPoint;
}
