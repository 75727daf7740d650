/*
 * Queries one month's daily training records of a given type on the IO dispatcher and posts them;
 * on failure it logs and shows an error message.
 */
package com.dradedor.ydjkb.splash.vm

import app.common.util.CommonUtils
import com.app.splash.repo.queryMonthDailyTrainingRecords
import com.jalravia.health.splash.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载训练记录
 */
suspend fun MainViewModel.loadMonthTrainingRecords(trainingType: Int, year: Int, month: Int) {
    try {
        val records = withContext(Dispatchers.IO) {
            // The repository call takes year, month, then type, unlike this function's parameter
            // order.
            trainingRepository.queryMonthDailyTrainingRecords(year, month, trainingType)
        }
        _trainingRecords.postValue(records)
        CommonUtils.logDebugWithTag(TAG, "加载训练记录成功: ${records.size}条")
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "加载训练记录失败: ${e.message}")
        showError("加载训练记录失败")
    }
}
