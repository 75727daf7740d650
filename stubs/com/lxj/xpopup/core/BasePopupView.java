// Stand-in for XPopup's BasePopupView: show() lays the popup's layout over the activity's content
// (a dimmed full-screen layer; a tap outside the layout dismisses when the PopupInfo allows it),
// dismiss() removes it. onCreate() runs once, after the layout is inflated.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected View popupContentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the layout sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public boolean isShow() {
        return showing;
    }

    /**
     * Shows synchronously with no show animation, unlike XPopup, which animates in; back presses
     * go unhandled here, though XPopup dismisses on them when isDismissOnBackPressed allows.
     */
    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        if (!created) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    getPopupGravity() == Gravity.CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
            popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            popupContentView.setClickable(true);
            if (popupContentView.getBackground() == null) popupContentView.setBackgroundColor(Color.WHITE);
            addView(popupContentView, lp);
            setOnClickListener(v -> {
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            });
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x80000000);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    /**
     * Removes the view at once and calls onDismiss straight away, while XPopup plays a dismiss
     * animation first.
     */
    public void dismiss() {
        if (!showing) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        showing = false;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public int getAnimationDuration() {
        return 300;
    }

    /** Makes the content transparent, ready for doShowAnimation to fade it in. */
    public void initAnimator() {
        if (popupContentView != null) popupContentView.setAlpha(0f);
    }

    public void doShowAnimation() {
        if (popupContentView != null) popupContentView.animate().alpha(1f).setDuration(getAnimationDuration()).start();
    }

    public void doAfterShow() {
        onShow();
    }
}
