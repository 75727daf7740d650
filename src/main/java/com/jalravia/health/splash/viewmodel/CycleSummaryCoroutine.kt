package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import util.Logger2

suspend fun MenstrualViewModel.loadCycleSummary() {
    try {
        val summary = menstrualRepository.getCycleStatistics()
        // LiveData's postValue lets this run off the main thread. Observers see the value on a
        // later main-thread pass.
        _cycleSummary.postValue(summary)
        Logger2.logDebug(TAG, "加载周期统计成功: $summary")
    } catch (e: Exception) {
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("加载周期统计失败: ", e.message, TAG)
        showError("加载统计数据失败")
    }
}
