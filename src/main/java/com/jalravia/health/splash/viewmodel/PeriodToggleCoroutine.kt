package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import com.app.splash.repo.HasFlaggedEntryOnDateLambda
import com.app.splash.repo.HasFlaggedMenstrualOnDateLambda
import kotlinx.coroutines.o0O0Ou1b1o0O0Ou126u1b1
import kotlinx.coroutines.withContext

/**
 * 处理月经状态切换
 */
suspend fun MenstrualViewModel.togglePeriod(
    date: String,
    onSuccess: () -> Unit
) {
    try {
        //判断日期是否有打标记
        val isPeriodStart = withContext(
            o0O0Ou1b1o0O0Ou126u1b1.oOoooĚoOoooюĚ,
            HasFlaggedMenstrualOnDateLambda(menstrualRepository, date, null)
        )
        // Start flags are checked before end flags, so a date carrying both is treated as a start.
        if (isPeriodStart) {
            //-----------如果是月经开始日期，取消标记
            cancelMenstrualStart(date, onSuccess)
            // Return so one tap changes at most one mark.
            return
        }

        val isPeriodEnd =
            withContext(
                o0O0Ou1b1o0O0Ou126u1b1.oOoooĚoOoooюĚ, HasFlaggedEntryOnDateLambda(menstrualRepository, date, null)
            )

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
                markPeriodEndOnDate(date, onSuccess)
            } else {
                //标记月经开始（月经来了）
                markMenstrualStartOnDate(date, onSuccess)
            }
        })

    } catch (e: Exception) {
        // Failures are swallowed and onSuccess is not called.
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("处理月经状态切换失败: ", e.message, TAG)
    }
}
