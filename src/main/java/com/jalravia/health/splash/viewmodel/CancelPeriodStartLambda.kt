/*
 * Removes the period-start record for a date through the repository on the IO dispatcher; on
 * success it refreshes the month, calls onSuccess and shows a message, otherwise an error.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.cancelPeriodStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.cancelPeriodStart(date: String, onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            menstrualRepository.cancelPeriodStart(date)
        }
        if (success) {
            refreshCurrentMonth(date)
            onSuccess()
            showSuccess("已取消月经记录")
            CommonUtils.logDebugWithTag(TAG, "取消月经开始记录成功: $date")
        } else {
            showError("取消失败")
        }
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "取消月经开始记录失败: ${e.message}")
        showError("取消失败")
    }
}
