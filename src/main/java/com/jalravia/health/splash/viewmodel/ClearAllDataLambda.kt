/*
 * Wipes stored menstrual data by running ResetCacheTask on the IO dispatcher, and on success
 * resets the four LiveData to defaults before calling onSuccess; a false result or exception shows
 * an error and leaves them untouched.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import app.menstrual.model.CycleSummary
import app.menstrual.model.MenstrualSettings
import app.menstrual.model.PeriodStatus
import com.app.splash.repo.ResetCacheTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenstrualViewModel.clearAllData(onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            ResetCacheTask(menstrualRepository).run()
        }
        if (success) {
            // postValue hands values to the main thread asynchronously, so observers may see the
            // reset only after onSuccess has run.
            _menstrualRecords.postValue(emptyList())
            // Default summary: 28-day cycle, 5-day period, no recorded cycles
            _cycleSummary.postValue(CycleSummary(28, 5, 0, null, null, 0))
            _periodStatus.postValue(PeriodStatus.NOT_IN_PERIOD)
            // Settings return to whatever the no-argument MenstrualSettings holds.
            _settings.postValue(MenstrualSettings())
            
            onSuccess()
            showSuccess("数据已清除")
        } else {
            showError("清除数据失败")
        }
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "清除数据失败: ${e.message}")
        showError("清除数据失败")
    }
}
