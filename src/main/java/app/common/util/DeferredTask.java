/*
 * Runnable that does one of four deferred jobs, chosen by mode, on target, which must have the
 * type that mode expects or the cast throws. Mode 0 sets up a builder's database and cache from a
 * Context and may queue more work. Modes 1 and 2 place an attach popup or a bubble popup at its
 * touch point and start its show animation. Any other mode steps a NumberPicker and reposts
 * itself. The animate flag means something different in each job: a follow-up dispatch, an offset
 * measured from the right edge, or the step direction.
 */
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

public final class DeferredTask implements Runnable {
    /**
     * Public and mutable, unlike mode and target, so a caller can flip it between runs of a
     * reposted picker task.
     */
    public boolean animate;
    public final int mode;
    public final Object target;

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
                // Throws NullPointerException here if getInstance returned null, before any field
                // is written.
                builder.getClass();
                // A failure opening the database is swallowed, leaving builder.database as it was,
                // and setup still continues.
                try {
                    builder.database = new MetricsDatabaseHelper(context).getWritableDatabase();
                } catch (Throwable e) {
                }
                builder.cache = new DataCache();
                boolean shouldPost;
                // Posts only when the process name equals the package name, which is the default
                // main process; if this check throws an Exception, including when AppGlobals.sdk
                // is null, it falls back to posting.
                try {
                    Object hostValue = AppGlobals.sdk.host;
                    shouldPost = Application.getProcessName().equals(context.getPackageName());
                } catch (Exception e) {
                    shouldPost = true;
                }
                if (shouldPost) {
                    // A delay of 0 still queues the runnable on the worker handler instead of
                    // running it inline.
                    AdUtils.getWorkerHandler().postDelayed(new DispatchingRunnable(context, 2), 0);
                }
                if (animate) {
                    // Builds the shared instance with double-checked locking, and only when
                    // animate is set.
                    if (MeizuAdnAdapter.instance == null) {
                        synchronized (MeizuAdnAdapter.class) {
                            if (MeizuAdnAdapter.instance == null) {
                                MeizuAdnAdapter.instance = new MeizuAdnAdapter(context, 0);
                            }
                        }
                    }
                    MeizuAdnAdapter.instance.dispatch();
                }
                return;
            case 1:
                AttachPopupView view = (AttachPopupView) target;
                PopupInfo popupInfo = view.popupInfo;
                // Without popupInfo, nothing is placed or shown.
                if (popupInfo != null) {
                    if (animate) {
                        // The offset is measured from the right edge and negated; e.g. app width
                        // 1080, touch x 200, content width 150, offset 10, showing left gives
                        // -((1080-200)-150-10) = -720.
                        view.translationX = -(view.isShowLeft ? ((XPopupUtils.getAppWidth(view.getContext()) - view.popupInfo.touchPoint.x) - view.getPopupContentView().getMeasuredWidth()) - view.defaultOffsetX : (XPopupUtils.getAppWidth(view.getContext()) - view.popupInfo.touchPoint.x) + view.defaultOffsetX);
                    } else {
                        // Left: touch x plus offset (200+10 = 210); otherwise the content's right
                        // edge lands at touch x minus offset (200-150-10 = 40).
                        view.translationX = view.isShowLeft ? view.popupInfo.touchPoint.x + view.defaultOffsetX : (view.popupInfo.touchPoint.x - view.getPopupContentView().getMeasuredWidth()) - view.defaultOffsetX;
                    }
                    // Above the target the content's bottom sits at touch y; otherwise its top
                    // does.
                    if (view.isShowUpToTarget()) {
                        view.translationY = (view.popupInfo.touchPoint.y - view.getPopupContentView().getMeasuredHeight()) - 0;
                    } else {
                        view.translationY = view.popupInfo.touchPoint.y + 0;
                    }
                    // The content is placed before initAnimator runs, so the animator is created
                    // with the view already at its final offset.
                    view.getPopupContentView().setTranslationX(view.translationX);
                    view.getPopupContentView().setTranslationY(view.translationY);
                    view.initAnimator();
                    view.doShowAnimation();
                    view.doAfterShow();
                    return;
                }
                return;
            case 2:
                BubbleHorizontalAttachPopupView bubbleView = (BubbleHorizontalAttachPopupView) target;
                if (bubbleView.popupInfo != null) {
                    if (animate) {
                        // Unlike the other branch, this one tests the isShowLeft field rather than
                        // isShowLeftToTarget(); e.g. width 1080, x 200, offset 10, left gives
                        // -((1080-200)+10) = -890.
                        bubbleView.translationX = -(bubbleView.isShowLeft ? (XPopupUtils.getAppWidth(bubbleView.getContext()) - bubbleView.popupInfo.touchPoint.x) + bubbleView.defaultOffsetX : ((XPopupUtils.getAppWidth(bubbleView.getContext()) - bubbleView.popupInfo.touchPoint.x) - bubbleView.getPopupContentView().getMeasuredWidth()) - bubbleView.defaultOffsetX);
                    } else {
                        bubbleView.translationX = bubbleView.isShowLeftToTarget() ? (bubbleView.popupInfo.touchPoint.x - bubbleView.getPopupContentView().getMeasuredWidth()) - bubbleView.defaultOffsetX : bubbleView.popupInfo.touchPoint.x + bubbleView.defaultOffsetX;
                    }
                    // Centres the bubble vertically on the touch point; e.g. y 400 and height 100
                    // give 350.
                    bubbleView.translationY = (bubbleView.popupInfo.touchPoint.y - (bubbleView.getPopupContentView().getMeasuredHeight() * 0.5f)) + 0;
                    bubbleView.getPopupContentView().setTranslationX(bubbleView.translationX);
                    bubbleView.getPopupContentView().setTranslationY(bubbleView.translationY);
                    bubbleView.initAnimator();
                    bubbleView.doShowAnimation();
                    bubbleView.doAfterShow();
                    return;
                }
                return;
            default:
                NumberPicker picker = (NumberPicker) target;
                // One step up when animate is set, one step down otherwise, wrapping like the
                // picker's own long-press repeat.
                int next = animate ? picker.getValue() + 1 : picker.getValue() - 1;
                // At either end the value wraps to the other end when wheel wrapping is on, and
                // clamps otherwise; e.g. range 0-9 at 9 stepping up gives 0 with wrapping, else
                // stays 9.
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
     * Picker-only constructor: animate keeps its default false, so the task steps down unless a
     * caller sets it later.
     */
    public DeferredTask(NumberPicker picker) {
        mode = 3;
        target = picker;
    }
}
