package app.common.util;

import android.content.Context;

import com.bytedance.applog.aggregation.O0o0Ou16eO0o0Ou88eu16e_2;
import com.bytedance.applog.aggregation.oOooou11aoOooou44eu11a;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.shawnlin.numberpicker.NumberPicker;

import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2;

import app.adn.listener.MeizuAdnAdapter;
import app.cache.DataCache;
import app.dialog.PermissionDialogBuilder;
import app.permission.PermissionResultListener;
import app.picker.PickerState;
import app.ui.AppUtils;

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
                    builder.database = new O0o0Ou16eO0o0Ou88eu16e_2(context).getWritableDatabase();
                } catch (Throwable e) {
                    Context appCtx = AppGlobals.appContext;
                }
                builder.cache = new DataCache();
                Context context2 = (Context) target;
                boolean shouldPost;
                // Any exception while comparing package names counts as a match, so the worker
                // task is still posted.
                try {
                    Object hostValue = AppGlobals.sdk.host;
                    shouldPost = o0000u1a0o0000ub4bu1a0_2.OoOoOƓOoOoOಢƓ().equals(context2.getPackageName());
                } catch (Exception e) {
                    shouldPost = true;
                }
                if (shouldPost) {
                    AppUtils.getWorkerHandler().postDelayed(new oOooou11aoOooou44eu11a(context2, 2), 0);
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
                    MeizuAdnAdapter.instance.start();
                }
                return;
            case 1:
                AttachPopupView view = (AttachPopupView) target;
                PermissionResultListener listener = view.oOoOŞoOoO๓Ş;
                if (listener != null) {
                    if (animate) {
                        view.Oo0OOƂOo0OOஐƂ = -(view.Oo00oƀOo00oરƀ ? ((com.lxj.xpopup.util.oOooOu119oOooOu1051u119.O0O0oŦO0O0oࢼŦ(view.getContext()) - view.oOoOŞoOoO๓Ş.anchorPoint.x) - view.getPopupContentView().getMeasuredWidth()) - view.OOOoźOOOoօź : (com.lxj.xpopup.util.oOooOu119oOooOu1051u119.O0O0oŦO0O0oࢼŦ(view.getContext()) - view.oOoOŞoOoO๓Ş.anchorPoint.x) + view.OOOoźOOOoօź);
                    } else {
                        view.Oo0OOƂOo0OOஐƂ = view.Oo00oƀOo00oરƀ ? view.oOoOŞoOoO๓Ş.anchorPoint.x + view.OOOoźOOOoօź : (view.oOoOŞoOoO๓Ş.anchorPoint.x - view.getPopupContentView().getMeasuredWidth()) - view.OOOoźOOOoօź;
                    }
                    view.oOoOŞoOoO๓Ş.getClass();
                    // Places the popup above the anchor when this check holds, otherwise with its
                    // top at the anchor y.
                    if (view.O0ooŵO0ooॷŵ()) {
                        view.Oo0OoƃOo0Oo෦ƃ = (view.oOoOŞoOoO๓Ş.anchorPoint.y - view.getPopupContentView().getMeasuredHeight()) - 0;
                    } else {
                        view.Oo0OoƃOo0Oo෦ƃ = view.oOoOŞoOoO๓Ş.anchorPoint.y + 0;
                    }
                    view.getPopupContentView().setTranslationX(view.Oo0OOƂOo0OOஐƂ);
                    view.getPopupContentView().setTranslationY(view.Oo0OoƃOo0Oo෦ƃ);
                    view.O0Oo0ũO0Oo0ಒũ();
                    view.O0O0oŦO0O0oࢼŦ();
                    view.oOOooşoOOooವş();
                    return;
                }
                return;
            case 2:
                BubbleHorizontalAttachPopupView view2 = (BubbleHorizontalAttachPopupView) target;
                if (view2.oOoOŞoOoO๓Ş != null) {
                    if (animate) {
                        view2.OoO0ƊOoO0јƊ = -(view2.Oo00oƀOo00oરƀ ? (com.lxj.xpopup.util.oOooOu119oOooOu1051u119.O0O0oŦO0O0oࢼŦ(view2.getContext()) - view2.oOoOŞoOoO๓Ş.anchorPoint.x) + view2.OOOoźOOOoօź : ((com.lxj.xpopup.util.oOooOu119oOooOu1051u119.O0O0oŦO0O0oࢼŦ(view2.getContext()) - view2.oOoOŞoOoO๓Ş.anchorPoint.x) - view2.getPopupContentView().getMeasuredWidth()) - view2.OOOoźOOOoօź);
                    } else {
                        int i = BubbleHorizontalAttachPopupView.OoO0OƌOoO0Oҏƌ;
                        view2.OoO0ƊOoO0јƊ = view2.OOOoźOOOoօź() ? (view2.oOoOŞoOoO๓Ş.anchorPoint.x - view2.getPopupContentView().getMeasuredWidth()) - view2.OOOoźOOOoօź : view2.oOoOŞoOoO๓Ş.anchorPoint.x + view2.OOOoźOOOoօź;
                    }
                    // Centers the bubble vertically on the anchor: anchor y 500 and height 200
                    // give 400.
                    view2.OoO0oƋOoO0oǯƋ = (view2.oOoOŞoOoO๓Ş.anchorPoint.y - (view2.getPopupContentView().getMeasuredHeight() * 0.5f)) + 0;
                    BubbleHorizontalAttachPopupView.O0oooŷO0oooـŷ(view2);
                    return;
                }
                return;
            default:
                NumberPicker picker = (NumberPicker) target;
                boolean animateNow = animate;
                PickerState pickerState = NumberPicker.oO0oOǖoO0oOฒǖ;
                picker.oOooOęoOooOၑę(animateNow);
                // Reposts itself on the picker to keep repeating
                picker.postDelayed(this, picker.OoOoƒOoOoतƒ);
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
