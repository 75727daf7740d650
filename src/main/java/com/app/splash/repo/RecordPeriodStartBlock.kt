/*
 * Records a period start for a yyyy-MM-dd date, accepting it only when it falls in the current
 * year and month. After that check it closes unfinished cycles and drops any actual record for the
 * date. It then appends a new cycle and a MENSTRUAL record, both numbered from the shared id
 * counter, and generates predictions from the start before saving. Any exception, including a
 * parse failure, is printed and yields false, so false means either rejection or failure. Changes
 * made before a failure are not rolled back.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.common.util.CommonUtils
import app.menstrual.model.MenstrualCycle
import app.menstrual.model.MenstrualRecord
import app.menstrual.model.RecordType
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 记录经开始
 */
class RecordPeriodStartBlock constructor(
    private val date: String,
    private val repo: MenstrualRepository
    ){
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return try {
            // 验证只能记录本月经期
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // An unparseable date throws here and ends in the catch, returning false.
            calendar.time = dateFormat.parse(date)!!
            val recordMonth = calendar.get(Calendar.MONTH)  // 0-based (0=January, 9=October)
            val recordYear = calendar.get(Calendar.YEAR)
            
            val currentCalendar = Calendar.getInstance()
            val currentMonth = currentCalendar.get(Calendar.MONTH)  // 0-based (0=January, 9=October)
            val currentYear = currentCalendar.get(Calendar.YEAR)
            
            CommonUtils.logDebugWithTag("MenstrualRepository", "=== recordPeriodStart 当月判断 ===")
            CommonUtils.logDebugWithTag("MenstrualRepository", "输入日期: $date")
            CommonUtils.logDebugWithTag("MenstrualRepository", "记录年份: $recordYear, 记录月份: $recordMonth (0-based)")
            CommonUtils.logDebugWithTag("MenstrualRepository", "当前年份: $currentYear, 当前月份: $currentMonth (0-based)")
            CommonUtils.logDebugWithTag("MenstrualRepository", "年份匹配: ${recordYear == currentYear}, 月份匹配: ${recordMonth == currentMonth}")
            CommonUtils.logDebugWithTag("MenstrualRepository", "是否当月: ${recordYear == currentYear && recordMonth == currentMonth}")
            
            // Both parts must match: 2023-10-05 is rejected when today falls in October of any
            // other year.
            if (recordYear != currentYear || recordMonth != currentMonth) {
                CommonUtils.logWarnWithTag("MenstrualRepository", "只能在当月记录月经开始，拒绝非当月日期: $date")
                return false
            }
            
            // Complete any unfinished cycles before starting this one
            MenstrualRepository.completeUnfinishedCycles(repo, date)
            
            // Remove any existing period record for this date
            repo.records.removeAll { it.date == date && it.isActual }
            
            // Create new cycle
            val cycleId = repo.idCounter.incrementAndGet()
            // Its lengths come from the current settings averages; this cycle takes the first of
            // two fresh counter ids and the record takes the next.
            val cycle = MenstrualCycle(
                id = cycleId,
                startDate = date,
                cycleLength = repo.settings.avgCycleLength,
                periodLength = repo.settings.avgPeriodLength
            )
            repo.cycles.add(cycle)
            CommonUtils.logDebugWithTag("MenstrualRepository", "创建新周期: $cycleId, 开始日期: $date, isComplete: false")
            
            // Add period record
            val newRecord = MenstrualRecord(
                id = repo.idCounter.incrementAndGet(),
                date = date,
                type = RecordType.MENSTRUAL,
                isActual = true
            )
            // Because of the removal above, this is the only actual record for the date at this
            // point.
            repo.records.add(newRecord)
            
            // Generate predictions
            repo.generatePredictionsFromStart(date)


            // Save changes
            MenstrualRepository.save(repo)
            // True is reached only after the save returns without throwing.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
