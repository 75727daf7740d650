package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.ErrorLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.fetchButtonState(date: String, callback: (Boolean) -> Unit) {
    try {
        val hasMenstrualRecord = withContext(Dispatchers.IO) {
            menstrualRepository.hasFlaggedMenstrualOnDate(date)
        }

        // The entry check below runs only when no menstrual flag exists for the date. The callback
        // fires exactly once on every path.
        if (hasMenstrualRecord) {
            callback(true)
            return
        }

        val hasSymptoms = withContext(Dispatchers.IO) {
            menstrualRepository.hasFlaggedEntryOnDate(date)
        }

        if (hasSymptoms) {
            callback(true)
            return
        }

        callback(false)
    } catch (e: Exception) {
        ErrorLog.logError("获取按钮状态失败: ", e.message, TAG)
        // Errors report false, the same as having no data.
        callback(false)
    }
}
