/*
 * Regenerates the predicted period and ovulation records for one month, and only when that month
 * is the current calendar month. It takes the start date of the last complete cycle in repo.cycles
 * and removes that month's non-actual records through MonthMatchFilter. It then projects three
 * future cycle starts at multiples of the repository's average cycle length. Each projected start
 * that falls in the month adds five predicted-period days and an in-month ovulation run, and then
 * the repository is saved. Any exception is logged and swallowed.
 */
package com.app.splash.repo

import android.util.Log
import app.menstrual.model.MenstrualRecord
import app.menstrual.model.RecordType
import app.common.util.CommonUtils
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GenerateMonthPredictions(private val year: Int, private val month: Int, private val repo: MenstrualRepository) {
    /**
     * The receiver scope is handed to MonthMatchFilter.
     */
    suspend fun CoroutineScope.run() {
        try {
            val today = Calendar.getInstance()
            val currentMonth = today.get(Calendar.MONTH)
            val currentYear = today.get(Calendar.YEAR)
            
            CommonUtils.logDebugWithTag("MenstrualRepository", "=== generatePredictionsForMonth 当月判断 ===")
            CommonUtils.logDebugWithTag("MenstrualRepository", "请求年份: $year, 请求月份: $month (0-based)")
            CommonUtils.logDebugWithTag("MenstrualRepository", "当前年份: $currentYear, 当前月份: $currentMonth (0-based)")
            CommonUtils.logDebugWithTag("MenstrualRepository", "年份匹配: ${year == currentYear}, 月份匹配: ${month == currentMonth}")
            CommonUtils.logDebugWithTag("MenstrualRepository", "是否当月: ${year == currentYear && month == currentMonth}")
            
            // Both months are 0-based, as Calendar.MONTH returns them, so a request for any other
            // month returns without touching or saving the repository.
            if (year != currentYear || month != currentMonth) {
                CommonUtils.logDebugWithTag("MenstrualRepository", "非当月，不生成预测数据: $year-${month + 1}")
                return
            }
            
            CommonUtils.logDebugWithTag("MenstrualRepository", "开始为当月生成预测数据...")
            
            val calendar = Calendar.getInstance()
            val locale = Locale.getDefault()
            val format = SimpleDateFormat("yyyy-MM-dd", locale)
            // The return inside this inline lambda exits the whole method, so with no complete
            // cycle nothing is removed or saved.
            val lastCycle = repo.cycles.lastOrNull { it.isComplete } ?: run {
                CommonUtils.logDebugWithTag("MenstrualRepository", "没有完整周期数据，无法生成预测")
                return
            }
            
            val lastStartDate = lastCycle.startDate
            val monthStart = Calendar.getInstance().apply { set(year, month, 1) }
            val monthEnd = Calendar.getInstance().apply { set(year, month, getActualMaximum(Calendar.DAY_OF_MONTH)) }
            
            val monthFilter: (MenstrualRecord) -> Boolean = MonthMatchFilter(
                this, calendar, format, year, month
            )
            // Clearing this month's non-actual records first lets repeated runs replace the
            // predictions instead of duplicating them, while actual entries stay.
            repo.records.removeAll(monthFilter)
            
            val startDateObj = format.parse(lastStartDate)!!
            calendar.time = startDateObj
            val avgCycleLength = repo.averageCycleLength()
            
            for (cycleOffset in 1..3) {
                // The date is re-parsed on each pass because the inner loops leave calendar days
                // past the previous start.
                val nextStartDateObj = format.parse(lastStartDate)!!
                calendar.time = nextStartDateObj
                // For example, with an average of 30 and a last start on the 5th of a 31-day
                // month, offset 1 gives the 4th of the next month and offset 2 gives 30 days after
                // that.
                calendar.add(Calendar.DAY_OF_MONTH, avgCycleLength * cycleOffset)
                
                val predictedStartDate = format.format(calendar.time)
                val predictedStartMonth = calendar.get(Calendar.MONTH)
                val predictedStartYear = calendar.get(Calendar.YEAR)
                
                // A projected start outside the requested month adds nothing, including ovulation
                // days that would reach into this month.
                if (predictedStartYear == year && predictedStartMonth == month) {
                    for (dayOffset in 0 until 5) {
                        val predictedDate = format.format(calendar.time)
                        // Ids come from the shared counter, so each new record gets the next
                        // value.
                        repo.records.add(
                            MenstrualRecord(
                                repo.idCounter.incrementAndGet(),
                                predictedDate,
                                RecordType.PREDICTED_MENSTRUAL,
                                false
                            )
                        )
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    
                    // Ovulation window: 10 days starting 11 days after the predicted start
                    val ovulationDateObj = format.parse(predictedStartDate)!!
                    // The date is re-parsed from predictedStartDate because the period loop moved
                    // calendar five days forward.
                    calendar.time = ovulationDateObj
                    calendar.add(Calendar.DAY_OF_MONTH, 11)
                    
                    for (dayOffset in 0 until 10) {
                        val predictedDate = format.format(calendar.time)
                        val dayMonth = calendar.get(Calendar.MONTH)
                        val dayYear = calendar.get(Calendar.YEAR)
                        
                        // Days outside the month are skipped, but calendar still advances, so the
                        // run always spans ten calendar days.
                        if (dayYear == year && dayMonth == month) {
                            repo.records.add(
                                MenstrualRecord(
                                    repo.idCounter.incrementAndGet(),
                                    predictedDate,
                                    RecordType.OVULATION,
                                    false
                                )
                            )
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
            
            // Saving happens only after all changes; if anything above throws, the in-memory
            // removals and additions remain unsaved.
            MenstrualRepository.save(repo)
            CommonUtils.logDebugWithTag("MenstrualRepository", "为 $year-${month + 1} 月生成预测数据完成")
        } catch (e: Exception) {
            Log.e("MenstrualRepository", "生成月份预测数据失败: ${e.message}")
        }
    }
}
