package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.ErrorLog
import com.jalravia.health.splash.viewmodel.MenstrualModels.PeriodStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.fetchPeriodStatus(date: String, callback: (PeriodStatus) -> Unit) {
    try {
        val status = withContext(Dispatchers.IO) {
            menstrualRepository.getPeriodStatus(date)
        }
        callback(status)
    } catch (e: Exception) {
        ErrorLog.logError("获取经期状态失败: ", e.message, TAG)
        // Failure still invokes the callback, with NOT_IN_PERIOD as the fallback status.
        callback(PeriodStatus.NOT_IN_PERIOD)
    }
}
