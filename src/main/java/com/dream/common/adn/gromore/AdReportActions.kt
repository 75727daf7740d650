package com.dream.common.adn.gromore

import app.common.util.CommonUtils
import kotlinx.coroutines.CoroutineScope

/** Reward-video eCPM report, launched on AppCoroutines when a reward video shows; nothing is sent anywhere. */
class AdReportUseCase(val sdkName: String?, val ecpm: String?, val slotId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "eCPM report: $sdkName $slotId $ecpm")
    }
}

/** Report of a reward video shown without eCPM data. */
class RewardVideoNoDataAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebugWithTag("MotivationalVideoAd", "eCPM report: no data")
    }
}

/** Splash eCPM report, launched when a splash ad shows. */
class SplashEcpmAction(val sdkName: String?, val ecpm: String?, val slotId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebugWithTag("SplashAd", "eCPM report: $sdkName $slotId $ecpm")
    }
}

/** Report of a splash ad shown without eCPM data. */
class PickerDelayRunnable : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebugWithTag("SplashAd", "eCPM report: no data")
    }
}

/** Whether the last reward video granted its reward (set by onRewardArrived, read on close). */
object ConfirmAction {
    @JvmField
    var rewardValid = false
}
