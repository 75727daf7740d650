/*
 * Runs one deferred action, chosen by an integer type, on a target object with an argument:
 * initialising or showing ads through several loader classes, uploading a crash JSON, showing a
 * toast, resuming a coroutine, or draining tasks from a LimitedTaskDispatcher. Each branch casts
 * target and arg to the types it expects, so whoever builds the instance must pair the type with
 * matching objects or run throws ClassCastException. Only the default branch changes state, by
 * replacing arg with each next task.
 */
package com.bytedance.ads.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.sdk.component.utils.k;
import com.kwad.sdk.api.KsVideoPlayConfig;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import gdtadapter.AdUtils;
import gdtadapter.BannerAdLoader;
import gdtadapter.GdtInterstitialLoader;
import gdtadapter.RewardVideoAdLoader;
import gdtadapter.TtFullScreenLoader;
import gdtadapter.WinNotifier;

import ksadapter.FullVideoAdLoader;
import ksadapter.InterstitialAdLoader;
import ksadapter.RewardVideoShower;
import ksadapter.SplashAdLoader;
import ksadapter.SplashInteractionListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.AppGlobals;
import app.common.util.CommonUtils;

public final class AdActionRunnable implements Runnable {

    /**
     * Selects the switch branch; any value outside 0 to 15 takes the task-draining default branch.
     */
    public final int type;
    public final Object target;
    /**
     * Left mutable because the draining loop stores each next task here, so a re-dispatched
     * instance resumes with the right task.
     */
    public Object arg;

    public AdActionRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same fields as the other constructor, with the parameters in reverse order.
     */
    public AdActionRunnable(Object arg, Object target, int type) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                // runs queued tasks, handing back to the dispatcher after 16 in a row when it asks for it
                for (int i = 1; ; i++) {
                    try {
                        ((Runnable) arg).run();
                    } catch (Throwable throwable) {
                        // A failing task is reported here and does not stop the loop, so later
                        // tasks still run.
                        CommonUtils.handleUncaughtCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    LimitedTaskDispatcher taskSource = (LimitedTaskDispatcher) target;
                    Runnable next = taskSource.nextTask();
                    if (next == null) {
                        return;
                    }
                    arg = next;
                    // Trace: tasks 1 to 15 run back to back; from task 16 on, every task asks the
                    // dispatcher, and if no dispatch is needed the loop keeps going inline. A
                    // re-dispatched run starts counting from 1 again.
                    if (i < 16) {
                        continue;
                    }
                    CoroutineDispatcher dispatcher = taskSource.dispatcher;
                    if (dispatcher.isDispatchNeeded(taskSource)) {
                        // Hands this same instance back with arg already set to the next task,
                        // then returns so the task is not run twice.
                        dispatcher.dispatch(taskSource, this);
                        return;
                    }
                }
            // The loop above leaves only by returning, so control never falls through into this
            // case.
            case 0:
                AppGlobals.sdk.createSlot();
                try {
                    ((JSONObject) arg).put("upload_scene", "direct");
                } catch (JSONException e) {
                    // A failed put is passed to k.zw and the upload below still goes ahead,
                    // without the scene field.
                    k.zw(e);
                }
                CommonUtils.getCommonResponse("https://apmplus.volces.com/apm/collect/crash", ((JSONObject) arg).toString(), true);
                break;
            case 1:
                ((GdtInterstitialLoader)target).init((Context) arg);
                // Completion is recorded only after init returns, keyed by this class's name.
                AdUtils.markDone((Context)arg, AdActionRunnable.class.getName());
                break;
            case 2:
            {
                GdtInterstitialLoader gdtInterstitial = (GdtInterstitialLoader)target;
                Activity activity =  (Activity)arg;
                if (gdtInterstitial.ad != null) {
                    gdtInterstitial.ad.showFullScreenAD(activity);
                }
                break;
            }
            case 3:
                ((RewardVideoAdLoader)target).load((MediationInitConfig) arg);
                break;
            case 4:
                ((TtFullScreenLoader)target).init((Context) arg);
                AdUtils.markDone((Context)arg, AdActionRunnable.class.getName());
                break;
            case 5:
            {
                TtFullScreenLoader ttFullScreen = (TtFullScreenLoader)target;
                Activity activity =  (Activity)arg;
                if (ttFullScreen.ad != null) {
                    // Unlike case 2, a missing or finishing activity skips the show here.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    ttFullScreen.ad.show(activity);
                }
                break;
            }
            case 6:
                ((WinNotifier)target).init(((Context) arg).getApplicationContext());
                AdUtils.markDone((Context)arg, AdActionRunnable.class.getName());
                break;
            case 7:
            {
                WinNotifier winNotifier = (WinNotifier)target;
                Activity activity =  (Activity)arg;
                if (winNotifier.ad != null) {
                    // For server bidding, the ad's own eCPM is set as its bid price before
                    // showing.
                    if (winNotifier.biddingAd.isServerBidding()) {
                        winNotifier.ad.setBidECPM(winNotifier.ad.getECPM());
                    }
                    winNotifier.ad.showAD(activity);
                }
                break;
            }
            case 8:
            {
                BannerAdLoader bannerAdLoader = (BannerAdLoader)target;
                ViewGroup groupContainer = (ViewGroup)arg;
                if (bannerAdLoader.ad != null && groupContainer != null) {
                    // The container is cleared even before a detached render, so any earlier
                    // banner is dropped.
                    groupContainer.removeAllViews();
                    Context context = groupContainer.getContext();
                    if (context instanceof Activity) {
                        ViewGroup rootView = (ViewGroup) ((Activity)context).findViewById(android.R.id.content);
                        // a detached container is attached invisibly while it renders
                        if (groupContainer.getParent() == null) {
                            if (rootView != null) {
                                groupContainer.setAlpha(0f);
                                // Parenting it under the content root gives it a window during
                                // render; alpha 0 keeps it from showing, and both are undone right
                                // after.
                                rootView.addView(groupContainer);
                            }
                            // If the root view is missing, rendering still happens while detached.
                            bannerAdLoader.render(groupContainer);
                            if (rootView != null) {
                                rootView.removeView(groupContainer);
                                groupContainer.setAlpha(1f);
                            }
                            return;
                        }
                    }
                    // Reached for containers that already have a parent or whose context is not an
                    // Activity.
                    bannerAdLoader.render(groupContainer);
                }
                break;
            }
            case 9:
            {
                Context context = (Context) arg;
                if (context != null) {
                    // Here target carries the message text, not a loader.
                    Toast tToast = Toast.makeText(context, (String) target, Toast.LENGTH_SHORT);
                    tToast.show();
                }
                break;
            }
            case 10:
                ((FullVideoAdLoader)target).init(((Activity) arg));
                break;
            case 11:
            {
                InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader)target;
                Activity activity = (Activity) arg;
                if (interstitialAdLoader.ad != null) {
                    boolean isMuted = interstitialAdLoader.isMuted();
                    // Sound is on exactly when the loader is not muted, e.g. isMuted false gives
                    // videoSoundEnable(true).
                    KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!isMuted)
                            .build();
                    interstitialAdLoader.ad.showInterstitialAd(activity, ksVideoPlayConfig);
                }
                break;
            }
            case 12:
                ((RewardVideoShower)target).init(((Activity) arg));
                break;
            case 13:
            {
                SplashAdLoader splashAdLoader = (SplashAdLoader)target;
                ViewGroup groupContainer = (ViewGroup) arg;
                if (splashAdLoader.ad != null && groupContainer != null) {
                    View view = splashAdLoader.ad.getView(groupContainer.getContext(), new SplashInteractionListener(splashAdLoader));
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup)parent).removeView(view);
                        }
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(layoutParams);
                        // Clearing first leaves the splash view as the container's only child,
                        // filling it.
                        groupContainer.removeAllViews();
                        groupContainer.addView(view);
                    }
                }
                break;
            }
            case 14:
                ((CancellableContinuation<Unit>)target).resumeUndispatched(((CoroutineDispatcher) arg), Unit.INSTANCE);
                break;
            case 15:
                ((CancellableContinuation<Unit>)arg).resumeUndispatched(((CoroutineDispatcher) target), Unit.INSTANCE);
                break;

        }
    }
}
