/*
 * Computes the period status for a date on the IO dispatcher and posts it to the view model's
 * period status.
 */
package com.dradedor.ydjkb.splash.vm

import app.common.util.CommonUtils
import com.app.splash.repo.PeriodStatusLambda
import com.jalravia.health.splash.viewmodel.MenstrualViewModel
import app.menstrual.model.PeriodStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新经期状态
 */
suspend fun MenstrualViewModel.refreshPeriodStatus(date: String) {
    try {
        val status = withContext(Dispatchers.IO) {
            PeriodStatusLambda(menstrualRepository, date)()
        }
        _periodStatus.postValue( status)
    } catch (e: Exception) {
        CommonUtils.logDebugWithTag(TAG, "获取经期状态失败: ${e.message}")
        // On any failure, observers receive NOT_IN_PERIOD instead of keeping the old status.
        _periodStatus.postValue(PeriodStatus.NOT_IN_PERIOD)
    }
}
