/*
 * Picks one of four edits for a tapped date: cancel a flagged start, cancel a flagged end, record
 * an end or record a start. Repository checks run on the IO dispatcher. They run in a fixed order,
 * and the first match returns early. The chosen action receives onSuccess.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.HasFlaggedEntryOnDateLambda
import com.app.splash.repo.HasFlaggedMenstrualOnDateLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * 处理月经状态切换
 */
suspend fun MenstrualViewModel.togglePeriod(
    date: String,
    onSuccess: () -> Unit
) {
    try {
        //判断日期是否有打标记
        val isPeriodStart = withContext(Dispatchers.IO) {
            HasFlaggedMenstrualOnDateLambda(menstrualRepository, date)() &&
                !HasFlaggedEntryOnDateLambda(menstrualRepository, date)()
        }
        // A recorded end day also holds an actual record, so it counts as a start only when no
        // cycle ends there.
        if (isPeriodStart) {
            //-----------如果是月经开始日期，取消标记
            cancelMenstrualStart(date, onSuccess)
            return
        }

        // Reaching here means the date is not a bare start, so a date that holds an end entry is
        // cancelled as an end, not as a start.
        val isPeriodEnd =
            withContext(Dispatchers.IO) { HasFlaggedEntryOnDateLambda(menstrualRepository, date)() }

        //------------判断点击日期是否是月经结束日期。
        if (isPeriodEnd) {
            //-----------如果是月经结束日期，取消标记
            cancelPeriodEnd(date, onSuccess)
            return
        }

        //---------点击时上面两个判断都没成立，那么判断那天是否是月经期内
        getPeriodButtonText(date, callback = { status ->
            //如果那天是月经期内，标记月经结束
            if (status == "月经走了") {
                recordPeriodEnd(date, onSuccess)
            } else {
                //标记月经开始（月经来了）
                recordPeriodStart(date, onSuccess)
            }
        })

    } catch (e: Exception) {
        // Other failures are only logged, with no showError call, so the user sees no error
        // message.
        if (e is CancellationException) throw e
        CommonUtils.logErrorWithTag(TAG, "处理月经状态切换失败: ${e.message}")
    }
}
