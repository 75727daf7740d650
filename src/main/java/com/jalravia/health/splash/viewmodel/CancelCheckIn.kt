/*
 * Removes the check-in for one training type and date on the IO dispatcher and reports the outcome
 * through the view model. On success it posts true, shows a message, refreshes that type and date,
 * then runs the optional callback. A zero count or any exception posts false and shows an error.
 */
package com.jalravia.health.splash.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.util.CommonUtils
import com.app.splash.repo.deleteTraining

class CancelCheckIn(
    private val viewModel: MainViewModel,
    private val trainingType: Int,
    private val date: String,
    private val onSuccess: (() -> Unit)?
) {

    suspend fun run() {
        try {
            val deletedCount = withContext(Dispatchers.IO) {
                viewModel.trainingRepository.deleteTraining(trainingType, date)
            }
            // Any positive delete count is success, for example 1 or 2. A count of 0 is treated as
            // failure.
            val success = deletedCount > 0
            viewModel._checkInResult.postValue(success)
            if (success) {
                CommonUtils.logDebugWithTag(viewModel.TAG, "取消打卡成功: $date")
                viewModel.showSuccess("取消打卡成功")
                viewModel.refreshTrainingData(trainingType, date)
                onSuccess?.invoke()
            } else {
                CommonUtils.logWarnWithTag(viewModel.TAG, "取消打卡失败")
                viewModel.showError("取消打卡失败")
            }
        } catch (e: Exception) {
            Log.e(
                viewModel.TAG,
                "取消打卡异常: ${e.message}"
            )
            viewModel.showError("取消打卡失败")
            viewModel._checkInResult.postValue(false)
        }
    }
}
