/*
 * Records a period end date through the repository, then reports the outcome through the operation
 * result and a success or error message.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import kotlinx.coroutines.delay
import com.app.splash.repo.recordPeriodEnd

internal suspend fun MenstrualViewModel.recordMonthEnd(date: String, onSuccess:()-> Unit) {
    try {
        CommonUtils.logDebugWithTag(TAG, "开始记录月经结束: $date")

        // 由仓库在后台执行记录操作
        val success = menstrualRepository.recordPeriodEnd(date)

        // onSuccess runs only after refreshCurrentMonth returns and a further 100 ms delay.
        if (success) {
            _operationResult.postValue(true)
            CommonUtils.logDebugWithTag(TAG, "月经结束记录成功: $date，开始刷新数据")
            showSuccess("记录成功")
            refreshCurrentMonth(date)

            // 延迟100毫秒后通知完成
            delay(100)
            onSuccess()
            CommonUtils.logDebugWithTag(TAG, "月经结束处理完成")
        } else {
            _operationResult.postValue(false)
            showError("记录失败")
        }
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "月经结束记录失败: ${e.message}")
        _operationResult.postValue(false)
        showError("记录失败")
    }
}
