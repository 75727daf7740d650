package com.dream.common.manager

import app.common.util.CommonUtils
import com.bytedance.applog.IDataObserver

/** Logs the ids the AdSpark (AppLog) SDK reports once loaded. */
class AdSparkDataObserver : IDataObserver {
    override fun onIdLoaded(did: String?, iid: String?, ssid: String?) {
        CommonUtils.logDebugWithTag("AdSparkManager", "onIdLoaded: did=$did iid=$iid ssid=$ssid")
    }
}
