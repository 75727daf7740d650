/*
 * Loads training records for TrainDayActivity on the IO dispatcher and stores them on the
 * activity. It then sets the calendar title and refreshes the calendar.
 */
package com.dradedor.ydjkb.splash.ui

import android.widget.TextView
import com.app.splash.repo.queryRecords
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载训练记录后初始化日历标题并刷新日历
 */
class TrainDayLoadTask(private val activity: TrainDayActivity) {
    /**
     * After withContext returns, the code goes back to the caller's context, so the title and
     * refresh run only after the records are stored.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = activity.repository
        // 在调度器上读取记录
        activity.records = withContext(Dispatchers.IO) {
            repository.queryRecords()
        }
        // 初始化日历标题
        (activity.binding.layout1.getChildAt(0) as? TextView)?.text = "%04d-%02d".format(activity.currentYear, activity.currentMonth)
        // 刷新日历
    activity.refreshCalendar()
    }
}
