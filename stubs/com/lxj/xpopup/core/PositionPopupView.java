// Stand-in for XPopup's PositionPopupView: a popup shown at a fixed offset.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
