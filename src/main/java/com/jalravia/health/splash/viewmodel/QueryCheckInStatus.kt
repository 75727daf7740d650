/*
 * Looks up the record for one training type and date off the main thread and passes whether one
 * exists to the callback.
 */
package com.jalravia.health.splash.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.app.splash.repo.findRecord

class QueryCheckInStatus(
    private val viewModel: MainViewModel,
    private val trainingType: Int,
    private val date: String,
    private val callback: (Boolean) -> Unit
) {

    suspend fun run() {
        try {
            val record = withContext(Dispatchers.IO) {
                viewModel.trainingRepository.findRecord(trainingType, date)
            }
            callback(record != null)
        } catch (e: Exception) {
            Log.e(viewModel.TAG, "检查打卡状态失败: ${e.message}")
            // Errors also yield false, so the caller cannot tell a failed lookup from a missing
            // check-in.
            callback(false)
        }
    }
}
