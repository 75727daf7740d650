package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import com.app.splash.repo.HasMenstrualFlagLambda
import com.app.splash.repo.IsNearFlaggedPeriodLambda
import kotlinx.coroutines.o0O0Ou1b1o0O0Ou126u1b1
import kotlinx.coroutines.withContext

/**
 * Exactly one label reaches the callback on the normal paths: "月经来了" (start) or "月经走了" (end).
 */
suspend fun MenstrualViewModel.checkMenstrualStatus(date: String, callback: (String) -> Unit) {
    try {
        //先判断是否有月经记录
        val hasFlag =
            withContext(o0O0Ou1b1o0O0Ou126u1b1.oOoooĚoOoooюĚ, HasMenstrualFlagLambda(menstrualRepository, null))

        // With no flagged record at all, only a start can be marked, so the period lookup is
        // skipped.
        if (!hasFlag) {
            callback("月经来了")
            return
        }

        // 判断是否是月经期内
        val isNear =
            withContext(
                o0O0Ou1b1o0O0Ou126u1b1.oOoooĚoOoooюĚ, IsNearFlaggedPeriodLambda(menstrualRepository, date, null)
            )

        val newStatus = if (isNear) "月经走了" else "月经来了"
        callback(newStatus)
    } catch (e: Exception) {
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("获取按钮文本失败: ", e.message, TAG)
        // Any failure falls back to the start label so the button still gets text.
        callback("月经来了")
    }
}
