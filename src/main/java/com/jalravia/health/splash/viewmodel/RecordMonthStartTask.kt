package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import util.Logger2

internal suspend fun MenstrualViewModel.recordMonthStart(date: String, onSuccess: () -> Unit){
    try {
        // 由仓库在后台执行记录操作
        val success = menstrualRepository.recordPeriodStart(date)
        if (success) {
            _operationResult.postValue(true)

            // onSuccess runs before the refresh, so callers are notified before the month data
            // reloads.
            onSuccess()
            Logger2.log(TAG, "月经开始记录成功: $date")
            showSuccess("记录成功")

            // 立即加载数据
            refreshCurrentMonth(date)
        } else {
            _operationResult.postValue(false)
            showError("记录失败")
        }
    } catch (e: Exception) {
        // An exception, including one thrown by onSuccess, is reported like a false result.
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("月经开始记录失败: ", e.message, TAG)
        _operationResult.postValue(false)
        showError("记录失败")
    }
}
