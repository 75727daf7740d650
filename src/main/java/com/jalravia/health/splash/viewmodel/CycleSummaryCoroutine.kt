/*
 * Fetches cycle statistics from the repository and posts them to the summary LiveData; any
 * exception is logged and shown as a generic error.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils

suspend fun MenstrualViewModel.loadCycleSummary() {
    try {
        val summary = menstrualRepository.getCycleStatistics()
        _cycleSummary.postValue(summary)
        CommonUtils.logDebugWithTag(TAG, "加载周期统计成功: $summary")
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "加载周期统计失败: ${e.message}")
        showError("加载统计数据失败")
    }
}
