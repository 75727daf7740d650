/*
 * Looks up the period status for a date on the IO dispatcher and passes it to callback.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import app.menstrual.model.PeriodStatus
import com.app.splash.repo.PeriodStatusLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.fetchPeriodStatus(date: String, callback: (PeriodStatus) -> Unit) {
    try {
        val status = withContext(Dispatchers.IO) {
            PeriodStatusLambda(menstrualRepository, date)()
        }
        callback(status)
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "获取经期状态失败: ${e.message}")
        // On an exception the caller gets NOT_IN_PERIOD, which looks the same as a real result.
        callback(PeriodStatus.NOT_IN_PERIOD)
    }
}
