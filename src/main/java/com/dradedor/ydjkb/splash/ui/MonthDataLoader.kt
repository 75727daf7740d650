/*
 * Fills the four training counters with this month's check-in totals. For each id from 1 to 4 it
 * computes a summary on the IO dispatcher. Back on the caller's context, it writes
 * "days/daysInMonth" into the matching text view, such as 12/30.
 */
package com.dradedor.ydjkb.splash.ui

import android.util.Log
import com.app.splash.repo.MonthStreakLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrainActivity.loadMonthData(
    currentYear: Int,
    currentMonth: Int,
    daysInMonth: Int
) {
    val repo = repository.value

    for (trainId in 1..4) {
        // Each query is awaited before the next id starts, so the ids load one at a time, in
        // order.
        val summary = withContext(Dispatchers.IO) {
            MonthStreakLambda(repo, trainId, currentYear, currentMonth)(this)
        }

        val displayText = "${summary.totalDays}/$daysInMonth"
        when (trainId) {
            1 -> binding.text1.text = displayText
            2 -> binding.text2.text = displayText
            3 -> binding.text3.text = displayText
            4 -> binding.text4.text = displayText
        }
        Log.d(
            "TrainActivity",
            "训练项目$trainId: 本月打卡${summary.totalDays}/${daysInMonth}天")
    }
}
