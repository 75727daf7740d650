/*
 * Clears the period-end mark for a date through the repository on the IO dispatcher; on success it
 * refreshes that month, calls onSuccess and shows a success message, otherwise it shows an error.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.cancelPeriodEnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.cancelPeriodEnd(date: String, onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            menstrualRepository.cancelPeriodEnd(date)
        }
        if (success) {
            // Refresh comes before onSuccess; a false result skips refresh, callback and message
            // alike.
            refreshCurrentMonth(date)
            onSuccess()
            showSuccess("已恢复默认月经期")
            CommonUtils.logDebugWithTag(TAG, "取消月经结束标记成功: $date")
        } else {
            showError("操作失败")
        }
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "取消月经结束标记失败: ${e.message}")
        showError("操作失败")
    }
}
