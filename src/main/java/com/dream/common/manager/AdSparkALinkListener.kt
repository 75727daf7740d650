package com.dream.common.manager

import app.common.util.CommonUtils
import com.bytedance.applog.alink.IALinkListener

/** Receives the attribution deep-link data of the AdSpark (AppLog) SDK and logs it. */
class AdSparkALinkListener : IALinkListener {
    override fun onALinkData(routingInfo: Map<String, String>?, exception: Exception?) {
        CommonUtils.logDebugWithTag("AdSparkManager", "onALinkData: $routingInfo $exception")
    }
}
