package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.ErrorLog
import com.jalravia.health.splash.viewmodel.MenstrualModels.CycleSettings
import com.jalravia.health.splash.viewmodel.MenstrualModels.CycleSummary
import com.jalravia.health.splash.viewmodel.MenstrualModels.PeriodStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.clearAllData(onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            menstrualRepository.clearAllData()
        }
        // In-memory state is reset only when the repository reports success. On false or an
        // exception, current values stay as they were.
        if (success) {
            // postValue delivers later on the main thread, so observers may see these resets after
            // onSuccess has already run.
            _menstrualRecords.postValue(emptyList())
            // Default summary: 28-day cycle, 5-day period, no recorded cycles
            _cycleSummary.postValue(CycleSummary(28, 5, 0, null, null, 0))
            _periodStatus.postValue(PeriodStatus.NOT_IN_PERIOD)
            _settings.postValue(CycleSettings())
            
            onSuccess()
            showSuccess("数据已清除")
        } else {
            showError("清除数据失败")
        }
    } catch (e: Exception) {
        ErrorLog.logError("清除数据失败: ", e.message, TAG)
        showError("清除数据失败")
    }
}
