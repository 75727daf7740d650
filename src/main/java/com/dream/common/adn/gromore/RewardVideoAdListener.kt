package com.dream.common.adn.gromore

import android.os.Bundle
import android.widget.Toast
import admodel.AdType
import applog.Logger
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.dream.baselib.utils.AppCoroutines
import com.dream.baselib.utils.FileLogger
import com.dream.common.adn.RewardVideoCallback
import com.dream.common.manager.AdReportManager
import com.dream.common.manager.EcpmManager
import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2
import rewardunlock.RewardDialogParams

/**
 * Relays reward-video events to the unlock dialog. A non-null callback must be a
 * RewardDialogParams, or the casts below throw ClassCastException.
 */
class RewardVideoAdListener(@JvmField val rewardVideoAd: TTRewardVideoAd, @JvmField val callback: RewardVideoCallback?, @JvmField val loadedAd: TTRewardVideoAd): TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        AdReportManager.report(AdType.VIDEO)
        val mediationManager: MediationBaseManager? = rewardVideoAd.mediationManager
        if (mediationManager != null && mediationManager.showEcpm != null) {
            val ecpm = mediationManager.showEcpm.ecpm
            val sdkName = mediationManager.showEcpm.sdkName
            val slotId = mediationManager.showEcpm.slotId
            ecpm?.let { EcpmManager.recordEcpm(AdType.VIDEO, it.toDouble()) }
            AppCoroutines.launch(AdReportUseCase(sdkName, ecpm, slotId))
        } else {

            // Without showEcpm, no eCPM is recorded and the no-data action runs instead.
            AppCoroutines.launch(RewardVideoNoDataAction())
            Logger.logInfo("MotivationalVideoAd", "onAdShow: video无数据 ")
        }
        mediationManager?.showEcpm?.let { o0000u1a0o0000ub4bu1a0_2.OoO0oƋOoO0oǯƋ("MotivationalVideoAd", it) }
        Logger.logInfo("MotivationalVideoAd", "onAdShow:  ")
    }

    override fun onAdVideoBarClick() {
        Logger.logInfo("MotivationalVideoAd", "onAdVideoBarClick:  ")
    }

    override fun onAdClose() {
        // The loaded ad's mediation manager is destroyed on every close, whether or not the reward
        // arrived.
        loadedAd.mediationManager.destroy()
        Logger.logInfo("MotivationalVideoAd", "onAdClose:  ")
        if (callback != null) {
            // If the reward was not confirmed, only a toast is shown and the dialog stays open.
            if (!ConfirmAction.rewardValid) {
                Toast.makeText((callback as RewardDialogParams).context, "请观看广告免费解锁功能", Toast.LENGTH_SHORT).show()
            }
        }
        // Unlock only when the reward is valid: dismiss the dialog first, then run its callback.
        if (ConfirmAction.rewardValid && callback != null) {
            val params = callback as RewardDialogParams
            params.dialog.dismiss()
            params.callback.invoke()
        }
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {

    }

    override fun onVideoComplete() {
        Logger.logInfo("MotivationalVideoAd", "onVideoComplete:  ")
    }

    override fun onVideoError() {
        Logger.logInfo("MotivationalVideoAd", "onVideoError:  ")
        FileLogger.instance().write("MotivationalVideoAd","onVideoError")
        if (callback != null) {
            // A playback error still dismisses the dialog and runs the unlock callback, whatever
            // rewardValid holds.
            val params = callback as RewardDialogParams
            params.dialog.dismiss()
            params.callback.invoke()
        }
    }

    override fun onSkippedVideo() {

    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        // onAdClose reads this flag to choose between unlocking and showing the toast.
        ConfirmAction.rewardValid = isRewardValid
        Logger.logError("MotivationalVideoAd",
            """
                            Callback --> rewardVideoAd has onRewardArrived
                            奖励是否有效：$isRewardValid
                            奖励类型：$rewardType
                            """.trimIndent())
    }
}
