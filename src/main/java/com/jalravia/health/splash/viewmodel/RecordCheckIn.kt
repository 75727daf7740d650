/*
 * Adds a check-in for one training type and date but refuses a second one. It first looks up an
 * existing record, and only when none is found does it insert a new record stamped with the
 * current time on the IO dispatcher. The outcome is reported as on a cancel: posted flag, message,
 * refresh and optional callback.
 */
package com.jalravia.health.splash.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menstrual.model.TrainingRecord
import app.common.util.CommonUtils
import com.app.splash.repo.findRecord
import com.app.splash.repo.insert

class RecordCheckIn(
    private val viewModel: MainViewModel,
    private val trainingType: Int,
    private val date: String,
    private val onSuccess: (() -> Unit)?
) {

    suspend fun run() {
        try {
            // 1. 检查今日是否已打卡
            val existingRecord = withContext(Dispatchers.IO) {
                viewModel.trainingRepository.findRecord(trainingType, date)
            }
            if (existingRecord != null) {
                viewModel.showError("今日已打卡")
                // This early return shows an error but posts nothing to the check-in result.
                return
            }

            // 2. 添加打卡记录
            val now = System.currentTimeMillis()
            val record = TrainingRecord(
                id = 0,
                trainingType = trainingType,
                date = date,
                timestamp = now
            )

            val id = withContext(Dispatchers.IO) {
                viewModel.trainingRepository.insert(record)
            }

            // An id above zero means the insert succeeded. Zero or a negative id posts false.
            val success = id > 0
            viewModel._checkInResult.postValue(success)

            if (success) {
                CommonUtils.logDebugWithTag(viewModel.TAG, "打卡成功: $date")
                viewModel.showSuccess("打卡成功")
                viewModel.refreshTrainingData(trainingType, date)
                onSuccess?.invoke()
            } else {
                CommonUtils.logWarnWithTag(viewModel.TAG, "打卡失败")
                viewModel.showError("打卡失败")
            }
        } catch (e: Exception) {
            Log.e(
                viewModel.TAG,
                "打卡异常: ${e.message}"
            )
            viewModel.showError("打卡失败")
            viewModel._checkInResult.postValue(false)
        }
    }
}
