package app.common.util;

import android.app.Application;
import android.content.Context;

import com.bytedance.applog.aggregation.MetricsDatabaseHelper;
import com.bytedance.applog.aggregation.DispatchingRunnable;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.XPopupUtils;
import com.shawnlin.numberpicker.NumberPicker;

import app.adn.listener.MeizuAdnAdapter;
import app.cache.DataCache;
import app.dialog.PermissionDialogBuilder;
import ads.AdUtils;

/**
 * One Runnable whose action is picked by mode. Mode 0 sets up storage and the adapter from a
 * Context, and modes 1 and 2 place attach popups. Any other value steps a NumberPicker and
 * reposts. target must be of the type its mode casts to, or run throws ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public boolean animate;
    public final int mode;
    public final Object target;

    /**
     * animate means something different in each mode. In mode 0 it gates the adapter start, in
     * modes 1 and 2 it selects between the two horizontal placement formulas, and otherwise it is
     * passed to the picker step.
     */
    public DeferredTask(Object target, int mode, boolean animate) {
        this.mode = mode;
        this.target = target;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                PermissionDialogBuilder builder = PermissionDialogBuilder.getInstance();
                Context context = (Context) target;
                builder.getClass();
                // If opening the database throws, the error goes no further and database keeps its
                // previous value.
                try {
                    builder.database = new MetricsDatabaseHelper(context).getWritableDatabase();
                } catch (Throwable e) {
                }
                builder.cache = new DataCache();
                Context context2 = (Context) target;
                boolean shouldPost;
                // Any exception while comparing package names counts as a match, so the worker
                // task is still posted.
                try {
                    Object hostValue = AppGlobals.sdk.host;
                    shouldPost = Application.getProcessName().equals(context2.getPackageName());
                } catch (Exception e) {
                    shouldPost = true;
                }
                if (shouldPost) {
                    AdUtils.getWorkerHandler().postDelayed(new DispatchingRunnable(context2, 2), 0);
                }
                if (animate) {
                    Context context3 = (Context) target;
                    // Double-checked creation under the class lock, so concurrent runs build the
                    // shared adapter only once.
                    if (MeizuAdnAdapter.instance == null) {
                        synchronized (MeizuAdnAdapter.class) {
                            if (MeizuAdnAdapter.instance == null) {
                                MeizuAdnAdapter.instance = new MeizuAdnAdapter(context3, 0);
                            }
                        }
                    }
                    MeizuAdnAdapter.instance.dispatch();
                }
                return;
            case 1:
                AttachPopupView view = (AttachPopupView) target;
                PopupInfo listener = view.popupInfo;
                if (listener != null) {
                    if (animate) {
                        view.translationX = -(view.isShowLeft ? ((XPopupUtils.getAppWidth(view.getContext()) - view.popupInfo.touchPoint.x) - view.getPopupContentView().getMeasuredWidth()) - view.defaultOffsetX : (XPopupUtils.getAppWidth(view.getContext()) - view.popupInfo.touchPoint.x) + view.defaultOffsetX);
                    } else {
                        view.translationX = view.isShowLeft ? view.popupInfo.touchPoint.x + view.defaultOffsetX : (view.popupInfo.touchPoint.x - view.getPopupContentView().getMeasuredWidth()) - view.defaultOffsetX;
                    }
                    view.popupInfo.getClass();
                    // Places the popup above the anchor when this check holds, otherwise with its
                    // top at the anchor y.
                    if (view.isShowUpToTarget()) {
                        view.translationY = (view.popupInfo.touchPoint.y - view.getPopupContentView().getMeasuredHeight()) - 0;
                    } else {
                        view.translationY = view.popupInfo.touchPoint.y + 0;
                    }
                    view.getPopupContentView().setTranslationX(view.translationX);
                    view.getPopupContentView().setTranslationY(view.translationY);
                    view.initAnimator();
                    view.doShowAnimation();
                    view.doAfterShow();
                    return;
                }
                return;
            case 2:
                BubbleHorizontalAttachPopupView view2 = (BubbleHorizontalAttachPopupView) target;
                if (view2.popupInfo != null) {
                    if (animate) {
                        view2.translationX = -(view2.isShowLeft ? (XPopupUtils.getAppWidth(view2.getContext()) - view2.popupInfo.touchPoint.x) + view2.defaultOffsetX : ((XPopupUtils.getAppWidth(view2.getContext()) - view2.popupInfo.touchPoint.x) - view2.getPopupContentView().getMeasuredWidth()) - view2.defaultOffsetX);
                    } else {
                        view2.translationX = view2.isShowLeftToTarget() ? (view2.popupInfo.touchPoint.x - view2.getPopupContentView().getMeasuredWidth()) - view2.defaultOffsetX : view2.popupInfo.touchPoint.x + view2.defaultOffsetX;
                    }
                    // Centers the bubble vertically on the anchor: anchor y 500 and height 200
                    // give 400.
                    view2.translationY = (view2.popupInfo.touchPoint.y - (view2.getPopupContentView().getMeasuredHeight() * 0.5f)) + 0;
                    view2.getPopupContentView().setTranslationX(view2.translationX);
                    view2.getPopupContentView().setTranslationY(view2.translationY);
                    view2.initAnimator();
                    view2.doShowAnimation();
                    view2.doAfterShow();
                    return;
                }
                return;
            default:
                NumberPicker picker = (NumberPicker) target;
                boolean animateNow = animate;
                // One step up when animate is set, one step down otherwise, wrapping like the
                // picker's own long-press repeat.
                int next = animateNow ? picker.getValue() + 1 : picker.getValue() - 1;
                if (next > picker.getMaxValue()) next = picker.getWrapSelectorWheel() ? picker.getMinValue() : picker.getMaxValue();
                if (next < picker.getMinValue()) next = picker.getWrapSelectorWheel() ? picker.getMaxValue() : picker.getMinValue();
                picker.setValue(next);
                // Reposts itself on the picker to keep repeating, at the picker's long-press
                // repeat interval
                picker.postDelayed(this, 300);
                return;
        }
    }

    /**
     * Always runs the picker branch, and animate stays false.
     */
    public DeferredTask(NumberPicker picker) {
        mode = 3;
        target = picker;
    }
}
