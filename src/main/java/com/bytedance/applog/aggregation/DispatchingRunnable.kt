/*
 * Runs one of several small tasks, chosen by taskId and fixed at construction, on the thread that
 * runs this Runnable. Each branch casts target to the type it expects, so a target of the wrong
 * type makes run throw ClassCastException. The tasks are a session upload, a network check, a
 * blocking log-writer loop, a one-second timer tick that posts itself again, changes to popup
 * animation and visibility, and clearing listeners on ad loaders. Branches share no state with
 * each other; each uses the target object or global singletons.
 */
package com.bytedance.applog.aggregation

import adloader.ConfirmAction
import adloader.DestroyableLoader
import adloader.DisposableLoader
import adloader.FullVideoAdLoader
import adloader.InterstitialAdLoader
import adloader.ReleasableLoader
import adloader.RewardVideoAdLoader
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.adn.listener.MeizuAdnAdapter
import app.common.util.CommonUtils
import bidding.WinNotifier
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.dream.baselib.utils.FileLogger
import com.google.android.material.transition.MaterialFade
import com.dradedor.ydjkb.splash.ui.TimerActivity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject
import network.NetworkChecker
import popup.adapter.LoadingStyle
import report.ExceptionReporter
import ads.AdUtils
import com.dream.common.adn.AdManager

// Runs one of several small tasks on the target object; taskId picks the task.
class DispatchingRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    /**
     * Any taskId outside 0 to 17, including negative values, falls to the else branch and is
     * handled as reward-video loader cleanup.
     */
    override fun run() {
        val obj = target
        when (taskId) {
            // Unchecked cast: the target must be a function with no arguments.
            0 -> (obj as () -> Unit).invoke()

            1 -> {
                val params = app.common.util.AppGlobals.sdk.createSlot()
                try {
                    // The slot map is serialized to JSON, and its aid entry is appended to the
                    // query string.
                    val jsonStr = JSONObject(params).toString()
                    val url = "https://apmplus.volces.com/monitor/collect/c/session" +
                            "?device_platform=android&version_code=137&iid=iid&aid=" +
                            params.get("aid")
                    val body = jsonStr.toByteArray(charset("UTF-8"))
                    try {
                        // Posts the UTF-8 JSON body with GZIP compression. A failed post is passed
                        // to ExceptionReporter, while errors thrown while building the payload
                        // fall to the outer catch and are dropped.
                        CommonUtils.postData(url, body, com.bytedance.zw.wc.dw.CompressType.GZIP, true)
                    } catch (t: Throwable) {
                        ExceptionReporter(t)
                    }
                } catch (t: Throwable) {
                    // Failures while building the payload are ignored.
                }
            }

            2 -> try {
                // Report whether a network connection is available.
                val checker = NetworkChecker(obj as android.content.Context)
                // If the service lookup throws, or yields no ConnectivityManager or no active
                // network, available becomes false.
                val available = try {
                    val connMgr = (obj as android.content.Context)
                        .getSystemService("connectivity") as? android.net.ConnectivityManager
                    val networkInfo = connMgr?.activeNetworkInfo
                    networkInfo != null && networkInfo.isAvailable
                } catch (e: Exception) {
                    false
                }
                checker.setNetworkAvailable(available)
            } catch (t: Throwable) {
            } finally {
                // Because this is a finally block, the dispatch on the worker handler runs even
                // when the network check throws.
                val handler = AdUtils.getWorkerHandler()
                val watchdog = MeizuAdnAdapter(handler)
                watchdog.dispatch()
            }

            3 -> (obj as app.adn.listener.ActiveState).active = false

            4 -> {
                // Blocks the thread that runs it for good, because take waits until a line is
                // queued. An interrupt restores the thread's interrupt flag and ends the loop; any
                // other exception is logged and the loop moves on to the next item.
                while (true) {
                    try {
                        // An item that is not a String fails this cast, is logged by the Exception
                        // branch, and is dropped.
                        val line = (obj as FileLogger).queue.take() as String
                        FileLogger.writeLine(obj as FileLogger, line)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        break
                    } catch (e: Exception) {
                        Log.e("LocalFileLogger", "Write to file failed", e)
                    }
                }
            }

            5 -> {
                val timer = obj as TimerActivity
                // Mode 0 counts up. Any other mode counts down, and at zero or below it resets,
                // shows the sport-end interstitial and then "运动结束", and returns without updating the display
                // or re-posting.
                if (timer.timerMode == 0) {
                    // Example: in mode 0, a value of 59 becomes 60 before the display refreshes.
                    timer.totalSeconds++
                } else {
                    // Example in countdown mode: 1 becomes 0, is displayed, and the tick is posted
                    // again; on the next tick 0 reaches this branch, so the end sequence runs one
                    // second after zero is shown.
                    if (timer.totalSeconds <= 0) {
                        timer.resetState()
                        AdManager.showHalfScreenAdCountdown("interstitial_ad_on_sporttime_end", timer) { AdUtils.showToast("运动结束", timer) }
                        return
                    } else {
                        timer.totalSeconds--
                    }
                }
                timer.updateTimeDisplay()
                // Posting this same instance again repeats the tick every second. The loop stops
                // only when the countdown branch returns or the callback is removed from the
                // handler.
                timer.handler.postDelayed(this, 1000L)
            }

            6 -> {
                val notifier = obj as WinNotifier
                notifier.ad.sendWinNotification(notifier.cpm.toInt())
            }

            7 -> {
                val wrapper = obj as MeizuAdnAdapter
                // The popup is reached through the wrapper's target. Position, attach and
                // bubble-attach popups, and full-screen popups whose content view has transient
                // state, are left as they are.
                val popup = wrapper.target as BasePopupView
                if (popup is PositionPopupView || popup is AttachPopupView
                    || popup is BubbleAttachPopupView
                ) {
                    // nothing
                } else if (popup is FullScreenPopupView && popup.getPopupContentView().hasTransientState()) {
                    // nothing
                } else {
                    // Every other popup's content slides back to translationY 0 over 100 ms at
                    // constant speed.
                    popup.getPopupContentView().animate().translationY(0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(100L).start()
                }
            }

            8 -> {
                // A null target is allowed here and skips showing the keyboard.
                val view = obj as View?
                if (view != null) KeyboardUtils.showSoftInput(view)
            }

            9 -> {
                val popupView = obj as LoadingPopupView
                // On the first show the fade and bounds transition is skipped, so the first layout
                // appears at once; later calls animate the change over the popup's animation
                // duration.
                if (!popupView.isFirstShow) {
                    val trSet = TransitionSet().setDuration(popupView.getAnimationDuration().toLong())
                        .addTransition(MaterialFade())
                        .addTransition(ChangeBounds())
                    TransitionManager.beginDelayedTransition(popupView.centerPopupContainer, trSet)
                }
                XPopupUtils.setVisible(
                    popupView.tv_title,
                    false
                )
                // The Spinner style shows the loading view and hides the progress bar; every other
                // style does the reverse. The title is hidden in both cases.
                if (popupView.loadStyle === LoadingStyle.Spinner) {
                    XPopupUtils.setVisible(
                        popupView.progressBar,
                        false
                    )
                    XPopupUtils.setVisible(
                        popupView.loadingView,
                        true
                    )
                } else {
                    XPopupUtils.setVisible(
                        popupView.progressBar,
                        true
                    )
                    XPopupUtils.setVisible(
                        popupView.loadingView,
                        false
                    )
                }
            }

            // Ends the whole process at once with status 0.
            10 -> System.exit(0)

            11 -> {
                val drawAd = obj as adloader.DrawExpressAd
                val adx = drawAd.provider
                // Nothing renders if there is no provider or the context reference has been
                // cleared.
                if (adx != null) {
                    val ctx = drawAd.contextRef.get()
                    if (ctx != null) {
                        drawAd.drawView = adx.getDrawView(ctx)
                        // Reports the target view's current size, which is 0 by 0 if the view has
                        // not yet been laid out.
                        drawAd.notifyRenderSuccess(drawAd.targetView.width, drawAd.targetView.height)
                    }
                }
            }

            12 -> (obj as ReleasableLoader).release()

            13 -> (obj as ConfirmAction).confirm()

            14 -> (obj as DestroyableLoader).destroy()

            15 -> {
                val loader = obj as FullVideoAdLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                // The !! is needed because ad is a mutable property, which Kotlin will not
                // smart-cast. The listener is cleared before the reference is dropped, and a
                // loader with no ad is left unchanged.
                if (loader.ad != null) {
                    loader.ad!!.setFullScreenVideoAdInteractionListener(null)
                    loader.ad = null
                }
            }

            16 -> (obj as DisposableLoader).destroy()

            17 -> {
                val loader = obj as InterstitialAdLoader
                // Same cleanup as the full-video branch, applied to the interstitial ad's
                // listener.
                if (loader.ad != null) {
                    loader.ad!!.setAdInteractionListener(null)
                    loader.ad = null
                }
            }

            else -> {
                val loader = obj as RewardVideoAdLoader
                // Same cleanup pattern, applied to the reward-video ad's listener.
                if (loader.ad != null) {
                    loader.ad!!.setRewardAdInteractionListener(null)
                    loader.ad = null
                }
            }
        }
    }
}
