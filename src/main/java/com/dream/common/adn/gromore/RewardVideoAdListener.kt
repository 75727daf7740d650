/*
 * Forwards reward-video events to an unlock dialog and reports each impression. onAdShow reports
 * the video impression. When mediation data exists, it records the eCPM and launches an upload;
 * otherwise it launches a no-data action. onRewardArrived stores the reward verdict in the shared
 * ConfirmAction.rewardValid flag. onAdClose reads that flag when the ad closes and either shows a
 * hint toast or dismisses the dialog and runs its continuation, so the flag's value at close time
 * decides the outcome.
 */
package com.dream.common.adn.gromore

import android.os.Bundle
import android.widget.Toast
import admodel.AdType
import app.common.util.CommonUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.dream.baselib.utils.AppCoroutines
import com.dream.baselib.utils.FileLogger
import com.dream.common.adn.RewardVideoCallback
import com.dream.common.manager.AdReportManager
import com.dream.common.manager.EcpmManager
import app.cycle.DialogRewardCallback

/**
 * Relays reward-video events to the unlock dialog. A non-null callback must be a
 * DialogRewardCallback, or the casts below throw ClassCastException.
 */
class RewardVideoAdListener(@JvmField val rewardVideoAd: TTRewardVideoAd, @JvmField val callback: RewardVideoCallback?, @JvmField val loadedAd: TTRewardVideoAd): TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        AdReportManager.report(AdType.VIDEO)
        val mediationManager: MediationBaseManager? = rewardVideoAd.mediationManager
        // showEcpm is checked as well as the manager because the impression's mediation data can
        // be absent; either null sends control to the no-data branch instead of the report.
        if (mediationManager != null && mediationManager.showEcpm != null) {
            val ecpm = mediationManager.showEcpm.ecpm
            val sdkName = mediationManager.showEcpm.sdkName
            val slotId = mediationManager.showEcpm.slotId
            ecpm?.let { EcpmManager.recordEcpm(AdType.VIDEO, it.toDouble()) }
            AppCoroutines.launch(action = AdReportUseCase(sdkName, ecpm, slotId))
        } else {

            AppCoroutines.launch(action = RewardVideoNoDataAction())
            CommonUtils.logDebugWithTag("MotivationalVideoAd", "onAdShow: video无数据 ")
        }
        mediationManager?.showEcpm?.let { CommonUtils.logDebugWithTag("MotivationalVideoAd", "showEcpm: ${it.sdkName} ${it.slotId} ${it.ecpm}") }
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "onAdShow:  ")
    }

    override fun onAdVideoBarClick() {
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "onAdVideoBarClick:  ")
    }

    override fun onAdClose() {
        // This destroys the mediation manager of loadedAd, which is held separately from the
        // rewardVideoAd read in onAdShow.
        loadedAd.mediationManager.destroy()
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "onAdClose:  ")
        // The two checks split on the same flag. False shows a hint toast, and true dismisses the
        // dialog and then invokes its callback. With a null callback, neither happens.
        if (callback != null) {
            if (!ConfirmAction.rewardValid) {
                Toast.makeText((callback as DialogRewardCallback).context, "请观看广告免费解锁功能", Toast.LENGTH_SHORT).show()
            }
        }
        if (ConfirmAction.rewardValid && callback != null) {
            val params = callback as DialogRewardCallback
            params.dialog.dismiss()
            params.callback.invoke()
        }
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {

    }

    override fun onVideoComplete() {
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "onVideoComplete:  ")
    }

    override fun onVideoError() {
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "onVideoError:  ")
        FileLogger.instance.write("MotivationalVideoAd","onVideoError")
        // A playback error takes the same dismiss-and-continue path as a valid reward, without
        // consulting rewardValid.
        if (callback != null) {
            val params = callback as DialogRewardCallback
            params.dialog.dismiss()
            params.callback.invoke()
        }
    }

    override fun onSkippedVideo() {

    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        // The shared flag is overwritten on every reward notification, so onAdClose acts on the
        // latest verdict.
        ConfirmAction.rewardValid = isRewardValid
        CommonUtils.logErrorWithTag("MotivationalVideoAd",
            """
                            Callback --> rewardVideoAd has onRewardArrived
                            奖励是否有效：$isRewardValid
                            奖励类型：$rewardType
                            """.trimIndent())
    }
}
