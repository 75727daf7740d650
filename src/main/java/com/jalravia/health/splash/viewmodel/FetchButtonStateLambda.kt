/*
 * Reports through callback whether a date has a flagged menstrual record or, checked only when
 * that is false, a flagged entry; each repository query runs on the IO dispatcher.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.HasFlaggedEntryOnDateLambda
import com.app.splash.repo.HasFlaggedMenstrualOnDateLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.fetchButtonState(date: String, callback: (Boolean) -> Unit) {
    try {
        val hasMenstrualRecord = withContext(Dispatchers.IO) {
            HasFlaggedMenstrualOnDateLambda(menstrualRepository, date)()
        }

        // Returning early skips the second query once the first already gives true.
        if (hasMenstrualRecord) {
            callback(true)
            return
        }

        val hasPeriodEnd = withContext(Dispatchers.IO) {
            HasFlaggedEntryOnDateLambda(menstrualRepository, date)()
        }

        if (hasPeriodEnd) {
            callback(true)
            return
        }

        callback(false)
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "获取按钮状态失败: ${e.message}")
        callback(false)
    }
}
