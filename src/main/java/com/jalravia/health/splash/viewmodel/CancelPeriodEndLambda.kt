package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.ErrorLog
import com.jalravia.health.splash.viewmodel.LogUtils.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.cancelPeriodEnd(date: String, onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            menstrualRepository.cancelEndMark(date)
        }
        if (success) {
            refreshCurrentMonth(date)
            onSuccess()
            showSuccess("已恢复默认月经期")
            Logger2.d(TAG, "取消月经结束标记成功: $date")
        } else {
            showError("操作失败")
        }
    } catch (e: Exception) {
        // Failure shows the same message as a false result. e.message may be null, and the stack
        // trace is not passed.
        ErrorLog.logError("取消月经结束标记失败: ", e.message, TAG)
        showError("操作失败")
    }
}
