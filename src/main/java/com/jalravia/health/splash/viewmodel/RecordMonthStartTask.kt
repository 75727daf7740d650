/*
 * Records a period start date by running RecordPeriodStartBlock in a child coroutine scope, then
 * reports the outcome the same way as the end-date recording.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.RecordPeriodStartBlock
import kotlinx.coroutines.coroutineScope

internal suspend fun MenstrualViewModel.recordMonthStart(date: String, onSuccess: () -> Unit){
    try {
        // 由仓库在后台执行记录操作
        val success = coroutineScope { RecordPeriodStartBlock(date, menstrualRepository)(this) }
        if (success) {
            _operationResult.postValue(true)

            // Here onSuccess fires before the success message and before refreshCurrentMonth, so
            // it does not wait for the refresh.
            onSuccess()
            CommonUtils.logDebugWithTag(TAG, "月经开始记录成功: $date")
            showSuccess("记录成功")

            // 立即加载数据
            refreshCurrentMonth(date)
        } else {
            _operationResult.postValue(false)
            showError("记录失败")
        }
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "月经开始记录失败: ${e.message}")
        _operationResult.postValue(false)
        showError("记录失败")
    }
}
