/*
 * Handles loading and rendering of a splash ad for an activity. A successful load is only logged.
 * The ad is shown once rendering succeeds: this listener then attaches a
 * SplashAdInteractionListener and places the splash view into the activity's container. A load or
 * render failure reports false to the splash callback and logs the error. In debug builds it also
 * posts the error to the handler, and in all builds it writes the error to the file log.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.view.ViewGroup
import ads.AdUtils
import app.common.util.CommonUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.dream.baselib.utils.FileLogger
import com.dream.common.adn.SplashCallback
import com.dradedor.ydjkb.splash.ui.SplashAdCallback

class SplashAdLoadListener(
    @JvmField val activity: Activity,
    @JvmField val listener: SplashCallback?
        ) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
        CommonUtils.logDebugWithTag("SplashAd", "onSplashLoadSuccess: jcihcqiwcqwscu8as9ucas  $splashAd")
    }

    override fun onSplashLoadFail(adError: CSJAdError?) {
        CommonUtils.logDebugWithTag("SplashAd", "onSplashLoadFail: jcihcqiwcqwscu8as9ucas  ${adError?.msg} ")
        (listener as SplashAdCallback?)?.onAdResult(false)
        CommonUtils.logErrorWithTag("SplashAd", "onSplashLoadFail: jcihcqiwcqwscu8as9ucas  ${adError?.code} ${adError?.msg}")
        if (AdUtils.isDebug) {
            AdUtils.postToHandler("onError:SplashAd ${adError?.code} ${adError?.msg}")
        }
        FileLogger.instance.write("SplashAd","onError:SplashAd ${adError?.code} ${adError?.msg}")
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
        CommonUtils.logDebugWithTag("SplashAd", "onSplashRenderSuccess: jcihcqiwcqwscu8as9ucas  $csjSplashAd")
        // 添加到目标容器
        val container = AdUtils.findContainerView(activity)
        csjSplashAd?.apply {
            // The interaction listener is attached before the view enters the container, so show
            // and close events reach the same splash callback.
            setSplashAdListener(SplashAdInteractionListener(listener, this))

            // A View can have only one parent, and addView throws IllegalStateException for a view
            // that still has one, so the view is detached from any earlier parent first.
            val splashView = getSplashView()
            (splashView.parent as? ViewGroup)?.apply {
                removeView(splashView)
            }

            // Clearing the container leaves the splash view as its only child.
            container.removeAllViews()
            container.addView(splashView)
        }
    }

    /**
     * Render failure mirrors onSplashLoadFail, so the callback receives the same false result
     * whichever stage fails.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, adError: CSJAdError?) {
        (listener as SplashAdCallback?)?.onAdResult(false)
        CommonUtils.logErrorWithTag("SplashAd", "jcihcqiwcqwscu8as9ucas  onSplashRenderFail: ${adError?.code} ${adError?.msg}")
        if (AdUtils.isDebug) {
            AdUtils.postToHandler("onError:SplashAd ${adError?.code} ${adError?.msg}")
        }
        FileLogger.instance.write("SplashAd","onError:SplashAd ${adError?.code} ${adError?.msg}")
    }

}
