// Stand-in for XPopup's popup life-cycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);
}
