/*
 * Works out the period button label for a date and passes it to the callback instead of returning
 * it. The repository checks run on the IO dispatcher.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.HasMenstrualFlagLambda
import com.app.splash.repo.IsNearFlaggedPeriodLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

suspend fun MenstrualViewModel.checkMenstrualStatus(date: String, callback: (String) -> Unit) {
    try {
        //先判断是否有月经记录
        val hasFlag =
            withContext(Dispatchers.IO) { HasMenstrualFlagLambda(menstrualRepository)() }

        // With no flagged record at all, the label is the start text.
        if (!hasFlag) {
            callback("月经来了")
            return
        }

        // 判断是否是月经期内
        val isNear =
            withContext(Dispatchers.IO) { IsNearFlaggedPeriodLambda(menstrualRepository, date)() }

        val newStatus = if (isNear) "月经走了" else "月经来了"
        callback(newStatus)
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled scope stops instead of receiving the fallback
        // start text.
        if (e is CancellationException) throw e
        CommonUtils.logErrorWithTag(TAG, "获取按钮文本失败: ${e.message}")
        callback("月经来了")
    }
}
