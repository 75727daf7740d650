// Stand-in for XPopup's BubbleAttachPopupView: an attach popup drawn as a bubble.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
