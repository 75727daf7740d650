/*
 * Reacts to a rendered splash ad being shown and closed. On show, it tells the splash screen the
 * ad succeeded and reports the impression. It then records the eCPM from the mediation manager of
 * the constructor's ad, or launches a fallback action when no data exists. On close, it maps the
 * close code, sends the splash activity to its next screen and destroys the closing ad's mediation
 * manager. A non-null listener must be a SplashAdCallback, or the casts throw ClassCastException.
 */
package com.dream.common.adn.gromore

import android.util.Log
import admodel.AdType
import admodel.SplashCloseType
import app.common.util.CommonUtils
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.dream.baselib.utils.AppCoroutines
import com.dream.common.adn.SplashCallback
import com.dream.common.manager.AdReportManager
import com.dream.common.manager.EcpmManager
import com.dradedor.ydjkb.splash.ui.SplashAdCallback

class SplashAdInteractionListener constructor(@JvmField val listener: SplashCallback?, @JvmField val csjSplashAd: CSJSplashAd) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        (listener as SplashAdCallback?)?.onAdResult(true)
        AdReportManager.report(AdType.SPLASH)
        val mediationManager: MediationBaseManager? = csjSplashAd.mediationManager
        // The manager and its showEcpm may each be null, and either case skips eCPM recording and
        // the report.
        if (mediationManager != null && mediationManager.showEcpm != null) {
            val ecpm: String? = mediationManager.showEcpm.ecpm
            val sdkName = mediationManager.showEcpm.sdkName
            val slotId = mediationManager.showEcpm.slotId
            ecpm?.let { EcpmManager.recordEcpm(AdType.SPLASH, it.toDouble()) }
            AppCoroutines.launch(action = SplashEcpmAction(sdkName, ecpm, slotId))
            CommonUtils.logDebugWithTag("SplashAd", "showEcpm: $sdkName $slotId $ecpm")
        } else {
            AppCoroutines.launch(action = PickerDelayRunnable())
            CommonUtils.logDebugWithTag("SplashAd", "onAdShow: Splash无数据 ")
        }
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
        CommonUtils.logDebugWithTag("SplashAd", "onSplashAdClick:  ")
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        when (closeType) {
            1 -> {
                Log.d("SplashAd", "开屏广告点击跳过")
            }
            2 -> {
                Log.d("SplashAd", "开屏广告点击倒计时结束")
            }
            3 -> {
                Log.d("SplashAd", "点击跳转")
            }
        }
        // Codes 1 to 4 map to close types, and code 4 has no log line above. Any other code throws
        // IllegalArgumentException here, so the navigation and destroy below do not run.
        val splashCloseType = when (closeType) {
            1 -> SplashCloseType.CLICK_SKIP
            2 -> SplashCloseType.COUNT_DOWN_OVER
            3 -> SplashCloseType.CLICK_JUMP
            4 -> SplashCloseType.VIDEO_PLAYER_COMPLETE
            else -> throw IllegalArgumentException("Unknown CSJSplashCloseType value: $closeType")
        }
        if (listener != null) {
            (listener as SplashAdCallback).activity.navigateAfterSplash()
        }

        // This uses the ad handed to the callback rather than csjSplashAd, so a null ad skips
        // destruction.
        ad?.mediationManager?.destroy()
    }
}
