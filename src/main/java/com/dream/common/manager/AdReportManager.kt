package com.dream.common.manager

import admodel.AdType
import app.common.util.CommonUtils

/** Counts the ads shown per type; nothing is sent anywhere. */
object AdReportManager {
    val shownCounts = mutableMapOf<AdType, Int>()

    fun report(type: AdType) {
        shownCounts[type] = (shownCounts[type] ?: 0) + 1
        CommonUtils.logDebugWithTag("AdReportManager", "report: $type ${shownCounts[type]}")
    }
}
