/*
 * Keeps menstrual records, cycles, settings and an id counter in memory, loads them from key-value
 * storage when the single instance is built, and writes them back only when save is called. Dates
 * travel as yyyy-MM-dd strings and are parsed with SimpleDateFormat at each use. Predictions are
 * records with isActual false, and generatePredictionsFromStart and regeneratePredictions rebuild
 * them only for the device's current month. Closing a cycle through updateMenstrualCycle, directly
 * or from completeUnfinishedCycles, turns predicted MENSTRUAL records in its range into actual
 * ones and drops later predictions. Companion helpers act on a repository passed in, while
 * statistics and the button state are read from the instance.
 */
package com.dradedor.ydjkb.splash.repo

import com.dream.baselib.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import ads.AdUtils
import app.common.util.CommonUtils
import com.app.splash.repo.HasFlaggedEntryOnDateLambda
import com.app.splash.repo.HasFlaggedMenstrualOnDateLambda
import com.app.splash.repo.IsNearFlaggedPeriodLambda
import com.google.gson.Gson
import app.menstrual.model.CycleSummary
import app.menstrual.model.MenstrualCycle
import app.menstrual.model.MenstrualRecord
import app.menstrual.model.MenstrualSettings
import app.menstrual.model.RecordType

/**
 * The lists and counter are public and are changed in place both by the companion helpers and by
 * the instance methods, so a change made by either one is seen by the other.
 */
class MenstrualRepository {

    // ==================== 成员变量定义 ====================
    val records = ArrayList<MenstrualRecord>()
    val cycles = ArrayList<MenstrualCycle>()
    /**
     * Holds the last id handed out. Each new record takes incrementAndGet, so the first record
     * after a fresh start gets id 2.
     */
    val idCounter = AtomicLong(1)
    /**
     * This is replaced with a new MenstrualSettings rather than changed field by field, as
     * updateMenstrualCycle does when it stores a new average period length.
     */
    var settings = MenstrualSettings()


    // ==================== 主构造函数：负责数据层初始化 ====================
    init {
        // Any exception that escapes the per-key parsing resets all four fields to their defaults,
        // so a partial restore is never kept.
        try {
            // 恢复记录列表
            val recordsJson = AdUtils.getString(KEY_RECORDS, "")
            // An empty stored string means nothing was saved. A malformed one is logged and
            // treated as empty, so in both cases the list keeps its initial empty state.
            val recordsList = if (recordsJson.isNotEmpty()) {
                try {
                    JsonUtils.fromJsonWithType<List<MenstrualRecord>>(
                        recordsJson,
                        object : TypeToken<List<MenstrualRecord>>() {}.type
                    )
                } catch (e: Exception) {
                    CommonUtils.logErrorWithThrowable("解析列表失败: $KEY_RECORDS", e)
                    emptyList<MenstrualRecord>()
                }
            } else emptyList()

            // isNullOrEmpty also covers a null result from the parser, so records is replaced only
            // when at least one item was read.
            if (!recordsList.isNullOrEmpty()) {
                this.records.clear()
                this.records.addAll(recordsList)
            }

            // 恢复周期列表
            val cyclesJson = AdUtils.getString(KEY_CYCLES, "")
            val cyclesList = if (cyclesJson.isNotEmpty()) {
                try {
                    JsonUtils.fromJsonWithType<List<MenstrualCycle>>(
                        cyclesJson,
                        object : TypeToken<List<MenstrualCycle>>() {}.type
                    )
                } catch (e: Exception) {
                    CommonUtils.logErrorWithThrowable("解析列表失败: $KEY_CYCLES", e)
                    emptyList<MenstrualCycle>()
                }
            } else emptyList()

            // The same rule as for records applies: cycles changes only when the stored list has
            // at least one item.
            if (!cyclesList.isNullOrEmpty()) {
                this.cycles.clear()
                this.cycles.addAll(cyclesList)
            }

            // 恢复设置
            val settingsJson = AdUtils.getString(KEY_SETTINGS, "")
            val settingsObj = if (settingsJson.isNotEmpty()) {
                try {
                    JsonUtils.fromJsonWithClass(
                        settingsJson,
                        MenstrualSettings::class.java
                    )
                } catch (e: Exception) {
                    CommonUtils.logErrorWithThrowable("解析对象失败: $KEY_SETTINGS", e)
                    null
                }
            } else null

            // A missing or unreadable settings entry leaves the default MenstrualSettings in
            // place.
            settingsObj?.let { this.settings = it }

            // 恢复ID计数器
            val idCounterValue = AdUtils.getString(KEY_ID_COUNTER, "1").toLongOrNull() ?: 1L
            // A missing or non-numeric stored counter falls back to 1, the same value as a fresh
            // start.
            this.idCounter.set(idCounterValue)

        } catch (e: Exception) {
            // The stack trace is printed, and then all fields go back to the values they would
            // have with no stored data.
            e.printStackTrace()
            records.clear()
            cycles.clear()
            idCounter.set(1)
            settings = MenstrualSettings()
        }
    }

    /**
     * These helpers take the repository as a parameter and work on whichever instance is passed,
     * which is normally the one from getInstance.
     */
    companion object {

        // ==================== 数据层常量 ====================
        private const val KEY_RECORDS = "menstrual_records_list"
        private const val KEY_CYCLES = "menstrual_cycles_list"
        private const val KEY_SETTINGS = "menstrual_settings"
        private const val KEY_ID_COUNTER = "menstrual_id_counter"
        /**
         * This is only a prefix. getSelectedDate appends the year and month to it, which gives one
         * key per month.
         */
        private const val KEY_SELECTED_DATE = "selected_date_"

        // ==================== 单例模式 ====================
        @Volatile
        private var instance: MenstrualRepository? = null

        /**
         * The volatile read skips the lock once the instance exists. The second check inside
         * synchronized stops two threads that both saw null from each building a repository and
         * reloading from storage.
         */
        fun getInstance(): MenstrualRepository {
            return instance ?: synchronized(this) {
                instance ?: MenstrualRepository().also { instance = it }
            }
        }

        // ==================== 数据层核心方法 ====================

        @Throws(ParseException::class)
        fun fillMenstrualRecords(repo: MenstrualRepository, startDate: String) {
            // 先清除该开始日期的预测月经记录标记（实际的开始记录保留）
            repo.records.removeAll { it.date == startDate && it.type == RecordType.MENSTRUAL && !it.isActual }

            // 从开始日期向后填充4天
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // parse throws ParseException for a malformed start date, so nothing is added. The
            // removal of the start date's predicted record has already happened by then.
            calendar.time = dateFormat.parse(startDate)!!

            // Fills the four days after startDate, not startDate itself. For example, a start on
            // day 10 fills days 11 to 14. The start date's actual MENSTRUAL record stays.
            for (i in 1..4) {
                calendar.add(Calendar.DATE, 1)
                val nextDate = dateFormat.format(calendar.time)

                // 检查是否已经存在该日期的月经记录
                val existingRecord = repo.records.find {
                    // Any MENSTRUAL record, actual or predicted, blocks a new one, so a second
                    // call for the same start adds no duplicates. PREDICTED_MENSTRUAL or OVULATION
                    // records on that day do not block it.
                    it.date == nextDate && it.type == RecordType.MENSTRUAL
                }

                if (existingRecord == null) {
                    val newRecord = MenstrualRecord(
                        id = repo.idCounter.incrementAndGet(),
                        date = nextDate,
                        type = RecordType.MENSTRUAL,
                        isActual = false
                    )
                    repo.records.add(newRecord)
                }
            }
        }

        /**
         * The function is declared suspend but runs straight through. It closes at most one cycle:
         * the last incomplete one whose start falls in the same year and month as currentDate.
         */
        @Throws(ParseException::class)
        suspend fun completeUnfinishedCycles(repo: MenstrualRepository, currentDate: String) {
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(currentDate)!!
            calendar.time = date

            // Calendar.MONTH is 0-based, but only equality with the cycle's month is tested, so
            // the base does not change the result.
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentYear = calendar.get(Calendar.YEAR)

            // 查找当月未完成的周期
            val unfinishedCyclesThisMonth = repo.cycles.filter { cycle ->
                if (!cycle.isComplete) {
                    val cycleCalendar = Calendar.getInstance()
                    // A malformed startDate on any incomplete cycle throws ParseException out of
                    // the filter, and then no cycle is closed.
                    val cycleDate = dateFormat.parse(cycle.startDate)!!
                    cycleCalendar.time = cycleDate
                    val cycleMonth = cycleCalendar.get(Calendar.MONTH)
                    val cycleYear = cycleCalendar.get(Calendar.YEAR)

                    cycleYear == currentYear && cycleMonth == currentMonth
                } else false
            }

            // 完成当月最后一个未完成的周期
            val lastUnfinishedCycle = unfinishedCyclesThisMonth.lastOrNull()
            // lastOrNull picks by position in the list. That is the latest start only if cycles
            // are stored in date order.
            if (lastUnfinishedCycle != null) {
                // 从开始日期向后数4天设为结束日期
                val endDate = MenstrualRepository.addDays(4, lastUnfinishedCycle.startDate)
                // The end date is start plus 4, which gives updateMenstrualCycle a periodLength of
                // 5.
                repo.updateMenstrualCycle(lastUnfinishedCycle.id, endDate)
                CommonUtils.logDebugWithTag("MenstrualRepository", "完成当月之前未完成的周期: ${lastUnfinishedCycle.id}")
            }
        }

        /**
         * The month is taken from the device clock, not from a parameter. Both the clearing and
         * the rebuilding below are limited to that year and month.
         */
        @Throws(ParseException::class)
        suspend fun regeneratePredictions(repo: MenstrualRepository) {
            CommonUtils.logDebugWithTag("MenstrualRepository", "开始重新生成当月预测数据")

            val records = repo.records

            val currentCalendar = Calendar.getInstance()
            val currentMonth = currentCalendar.get(Calendar.MONTH)
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // 清除当月的所有预测记录
            val beforeCount = records.size
            // Removes every unconfirmed record of any type dated in the current month, including
            // OVULATION and PREDICTED_MENSTRUAL. Records from other months and all actual records
            // stay.
            records.removeAll {
                val recordCalendar = Calendar.getInstance()
                val recordDate = dateFormat.parse(it.date)!!
                recordCalendar.time = recordDate
                val recordMonth = recordCalendar.get(Calendar.MONTH)
                val recordYear = recordCalendar.get(Calendar.YEAR)

                !it.isActual && recordYear == currentYear && recordMonth == currentMonth
            }
            val afterCount = records.size
            CommonUtils.logDebugWithTag("MenstrualRepository", "清除当月预测数据：${beforeCount} -> ${afterCount}")

            // 查找最后一个完整的月经周期
            val lastCompleteCycle = repo.cycles.lastOrNull { it.isComplete }
            CommonUtils.logDebugWithTag("MenstrualRepository", "最后完整周期: ${lastCompleteCycle?.id}, 开始日期: ${lastCompleteCycle?.startDate}")
            // generatePredictionsFromStart repeats both the month check and the month clearing
            // itself, so this check only decides which message is logged and whether the call is
            // made.
            if (lastCompleteCycle != null) {
                // 检查最后一个完整周期是否在当月
                val cycleCalendar = Calendar.getInstance()
                val startDate = dateFormat.parse(lastCompleteCycle.startDate)!!
                cycleCalendar.time = startDate
                val cycleMonth = cycleCalendar.get(Calendar.MONTH)
                val cycleYear = cycleCalendar.get(Calendar.YEAR)

                // 只有最后一个完整周期在当月时，才重新生成预测数据
                if (cycleYear == currentYear && cycleMonth == currentMonth) {
                    // 重新生成当月的预测数据
                    repo.generatePredictionsFromStart(lastCompleteCycle.startDate)
                    CommonUtils.logDebugWithTag("MenstrualRepository", "重新生成当月预测后记录总数: ${records.size}")
                } else {
                    CommonUtils.logDebugWithTag("MenstrualRepository", "最后周期不在当月，不重新生成预测")
                }
            }
        }

        /**
         * Returns 0 both for equal dates and for input that cannot be parsed, so callers cannot
         * tell these two cases apart.
         */
        fun daysBetween(startDate: String, endDate: String): Int {
            return try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val start = dateFormat.parse(startDate) ?: return 0
                val end = dateFormat.parse(endDate) ?: return 0

                // diff is the number of milliseconds between the two midnights in the default time
                // zone. Days 10 and 12 of a month give 172,800,000, which becomes 2.
                val diff = end.time - start.time
                // 86,400,000 ms per day. The quotient is rounded, so a daylight-saving hour does
                // not cost a day, and end before start gives a negative count.
                val days = Math.round(diff / (1000.0 * 60 * 60 * 24))
                days.toInt()
            } catch (e: Exception) {
                0
            }
        }

        /**
         * A negative days value moves backwards. Input that cannot be parsed comes back unchanged
         * instead of throwing. For example, 4 days from the 28th of a 30-day month gives the 2nd
         * of the next month.
         */
        fun addDays(days: Int, dateStr: String): String {
            return try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.time = dateFormat.parse(dateStr)!!
                calendar.add(Calendar.DATE, days)
                dateFormat.format(calendar.time)
            } catch (e: Exception) {
                dateStr
            }
        }

        /**
         * 公共方法：保存数据到数据层
         */
        fun save(repo: MenstrualRepository) {
            // Each call writes all four entries. If one step throws, the trace is printed and the
            // keys not yet written keep their earlier stored values.
            try {
                // 保存记录列表 - 转换为不可变列表
                val recordsList = repo.records.toList()
                AdUtils.putValue(KEY_RECORDS, Gson().toJson(recordsList))

                // 保存周期列表 - 转换为不可变列表
                val cyclesList = repo.cycles.toList()
                AdUtils.putValue(KEY_CYCLES, Gson().toJson(cyclesList))

                // 保存设置
                AdUtils.putValue(KEY_SETTINGS, Gson().toJson(repo.settings))

                // 保存ID计数器
                AdUtils.putValue(KEY_ID_COUNTER, repo.idCounter.get().toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 公共方法：获取选择月份的选中日期
         */
        fun getSelectedDate(year: Int, month: Int): String? {
            // The key is the prefix, the year, an underscore and the month, so month 5 of year Y
            // reads selected_date_Y_5. An empty stored value is returned as null.
            val key = "${KEY_SELECTED_DATE}${year}_${month}"
            val date = AdUtils.getString(key, "")
            return date.ifEmpty { null }
        }
    }

    // ==================== 业务层公共方法 ====================

    // 获取平均周期长度（计算所有相邻起始日期的平均间隔）
    fun averageCycleLength(): Int {
        // At least two complete cycles are needed to form one interval. With fewer, the configured
        // default is returned.
        val completed = cycles.filter { it.isComplete }

        if (completed.size < 2) {
            return settings.avgCycleLength
        }

        // 计算所有相邻周期的起始日期间隔
        val intervals = mutableListOf<Int>()
        for (i in 1 until completed.size) {
            // Intervals are taken in list order. Starts on days 1, 29 and 58 give intervals of 28
            // and 29, which average 28.5, and toInt truncates that to 28.
            val interval = daysBetween(completed[i - 1].startDate, completed[i].startDate)
            intervals.add(interval)
        }

        // Here completed has at least two items, so intervals always has at least one.
        return if (intervals.isNotEmpty()) intervals.average().toInt() else settings.avgCycleLength
    }

    // 更新月经周期记录
    @Throws(ParseException::class)
    fun updateMenstrualCycle(cycleId: Long, endDate: String) {
        // 查找周期
        val cycleIndex = cycles.indexOfFirst { it.id == cycleId }
        // An unknown cycleId changes nothing: cycles, records and settings all stay as they were.
        if (cycleIndex != -1) {
            val cycle = cycles[cycleIndex]

            // 更新周期
            val updatedCycle = cycle.copy(
                endDate = endDate,
                periodLength = daysBetween(cycle.startDate, endDate) + 1,
                isComplete = true
            )
            // periodLength counts both ends. From start to start plus 4 gives 4 + 1 = 5.
            cycles[cycleIndex] = updatedCycle

            // 更新月经记录（只更新月经事件）
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Records are compared as parsed Date objects at midnight, so both the start and the
            // end day are inclusive.
            val startDate = dateFormat.parse(cycle.startDate)!!
            val endDateObj = dateFormat.parse(endDate)!!
            CommonUtils.logDebugWithTag("MenstrualRepository", "更新月经期记录: ${cycle.startDate} 到 $endDate")

            var updatedCount = 0
            // Only MENSTRUAL predictions between start and end are converted. PREDICTED_MENSTRUAL
            // and OVULATION records in that range stay predictions. Replacing an item by its index
            // keeps the list order and the record id.
            records.forEachIndexed { index, r ->
                if (r.type == RecordType.MENSTRUAL && !r.isActual) { // 只更新预测记录，不更新已确认的记录
                    val recordDate = dateFormat.parse(r.date)!!
                    if (recordDate >= startDate && recordDate <= endDateObj) {
                        records[index] = r.copy(isActual = true)
                        updatedCount++
                        CommonUtils.logDebugWithTag("MenstrualRepository", "更新记录为实际: ${r.date}")
                    }
                }
            }
            CommonUtils.logDebugWithTag("MenstrualRepository", "共更新了 ${updatedCount} 条记录为实际记录")

            // 移除结束日期之后的预测记录
            val startDateStr = cycle.startDate
            val endDateStr = endDate

            CommonUtils.logDebugWithTag("MenstrualRepository", "移除结束日期 $endDateStr 之后的预测记录")
            // 移除多余的预测记录（结束日期之后的所有预测记录）
            val beforeCount = records.size
            val removedRecords = ArrayList<MenstrualRecord>()
            // Removes predictions of every type dated after endDate, in any later month, including
            // next-period and ovulation predictions. When endDate is not before the start, the
            // start bound is always met.
            records.removeAll { r ->
                val recordDate = dateFormat.parse(r.date)!!
                val shouldRemove = !r.isActual && recordDate > endDateObj && // 结束日期之后
                        recordDate >= dateFormat.parse(startDateStr)!!
                if (shouldRemove) {
                    removedRecords.add(r)
                }
                shouldRemove
            }
            val afterCount = records.size
            CommonUtils.logDebugWithTag("MenstrualRepository", "移除了 ${beforeCount - afterCount} 条预测记录: $removedRecords")

            // 更新平均经期长度
            val completedCycles = cycles.filter { it.isComplete }
            // The average covers every complete cycle, and avgCycleLength and the reminder fields
            // are carried over unchanged. Period lengths 5, 6 and 6 average 5.67, which is stored
            // as 5.
            if (completedCycles.isNotEmpty()) {
                // periodLength is read from the stored cycles, the closed one's as set just above.
                val avgPeriod = completedCycles.map { it.periodLength }.average().toInt()
                settings = MenstrualSettings(
                    settings.avgCycleLength, avgPeriod, settings.reminderEnabled, settings.reminderDays
                )
            }
        }
    }

    // 从新起始日期开始生成预测数据
    @Throws(ParseException::class)
    fun generatePredictionsFromStart(startDate: String) {
        // Does nothing unless startDate falls in the device's current month. In that case it
        // clears the month's predictions and rebuilds them in three passes, each of which keeps
        // only days inside the current month.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDay = dateFormat.parse(startDate)
        calendar.time = startDay!!

        val startMonthOfYear = calendar.get(Calendar.MONTH)
        val startYear = calendar.get(Calendar.YEAR)

        // 获取当前日期
        val today = Calendar.getInstance()
        val currentMonth = today.get(Calendar.MONTH)
        val currentYear = today.get(Calendar.YEAR)

        CommonUtils.logDebugWithTag("MenstrualRepository", "=== generatePredictionsFromStart 当月判断 ===")
        CommonUtils.logDebugWithTag("MenstrualRepository", "开始日期: $startDate")
        CommonUtils.logDebugWithTag("MenstrualRepository", "开始年份: $startYear, 开始月份: $startMonthOfYear (0-based)")
        CommonUtils.logDebugWithTag("MenstrualRepository", "当前年份: $currentYear, 当前月份: $currentMonth (0-based)")
        CommonUtils.logDebugWithTag("MenstrualRepository", "年份匹配: ${startYear == currentYear}, 月份匹配: ${startMonthOfYear == currentMonth}")
        CommonUtils.logDebugWithTag("MenstrualRepository", "是否当月: ${startYear == currentYear && startMonthOfYear == currentMonth}")

        // 只为当月记录生成预测数据
        if (startYear == currentYear && startMonthOfYear == currentMonth) {
            CommonUtils.logDebugWithTag("MenstrualRepository", "开始生成当月预测数据...")
            // 移除当月的预测记录
            records.removeAll {
                val recordCalendar = Calendar.getInstance()
                val recordDate = dateFormat.parse(it.date)!!
                recordCalendar.time = recordDate
                val recordMonth = recordCalendar.get(Calendar.MONTH)
                val recordYear = recordCalendar.get(Calendar.YEAR)

                !it.isActual && recordYear == currentYear && recordMonth == currentMonth
            }
            // 生成月经预测（开始日后4天）
            for (i in 1..<5) {
                // Covers days 1 through 4 after the start. For a start on the 29th of a 30-day
                // month only the 30th is added, because the remaining days fall in the next month.
                // No check for existing records is made, unlike in fillMenstrualRecords.
                calendar.add(Calendar.DATE, 1)
                val dateStr = dateFormat.format(calendar.time)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                if (year == currentYear && month == currentMonth) {
                    val predictedRecord = MenstrualRecord(
                        id = idCounter.incrementAndGet(),
                        date = dateStr,
                        type = RecordType.MENSTRUAL,
                        isActual = false
                    )
                    records.add(predictedRecord)
                }
            }

            // 生成排卵预测（开始日后10天）
            calendar.time = dateFormat.parse(startDate)!!
            // The ovulation window is days 10 through 19 after the start, ten days in all. A start
            // on day 1 gives days 11 to 20.
            calendar.add(Calendar.DATE, 10)
            for (i in 0..<10) {
                val dateStr = dateFormat.format(calendar.time)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                if (year == currentYear && month == currentMonth) {
                    val predictedRecord = MenstrualRecord(
                        id = idCounter.incrementAndGet(),
                        date = dateStr,
                        type = RecordType.OVULATION,
                        isActual = false
                    )
                    records.add(predictedRecord)
                }
                calendar.add(Calendar.DATE, 1)
            }

            // 生成下一个月经预测（开始日后28天，持续5天）
            calendar.time = dateFormat.parse(startDate)!!
            // The next period is fixed at start plus 28, for five days, whatever
            // averageCycleLength says. A start on day 3 gives days 31 to 35, so only day 31 is
            // kept, and only in a month with 31 days.
            calendar.add(Calendar.DATE, 28)
            for (i in 0..<5) {
                val dateStr = dateFormat.format(calendar.time)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                if (year == currentYear && month == currentMonth) {
                    val predictedRecord = MenstrualRecord(
                        id = idCounter.incrementAndGet(),
                        date = dateStr,
                        type = RecordType.PREDICTED_MENSTRUAL,
                        isActual = false
                    )
                    records.add(predictedRecord)
                }
                calendar.add(Calendar.DATE, 1)
            }
        } else {
            CommonUtils.logDebugWithTag("MenstrualRepository", "非当月记录，不生成预测数据: $startDate")
        }
    }

    // 获取周期统计
    fun getCycleStatistics(): CycleSummary {
        // Summarises complete cycles only. Each field falls back to the settings when there is too
        // little data.
        val completed = cycles.filter { it.isComplete }

        val avgCycleLength = if (completed.size >= 2) averageCycleLength() else
            settings.avgCycleLength

        val avgPeriodLength = if (completed.isNotEmpty()) {
            completed.map { it.periodLength }.average().toInt()
        } else settings.avgPeriodLength

        // This reads the stored cycleLength of the last complete cycle in list order. It is not
        // computed from dates here.
        val lastCycleLength = if (completed.isNotEmpty()) completed.last().cycleLength else
            settings.avgCycleLength

        // 从最近一个月经周期的起始日期预测下一个月经
        val nextPeriodStart = completed.lastOrNull()?.let { last ->
            addDays(avgCycleLength, last.startDate)
        }
        // Ovulation is placed 14 days before the predicted next start. With an average of 28, that
        // is the last start plus 14.
        val ovulationDate = completed.lastOrNull()?.let { last ->
            addDays(avgCycleLength - 14, last.startDate)
        }

        // totalCycles counts only complete cycles, not ones still open.
        return CycleSummary(
            avgCycleLength = avgCycleLength,
            avgPeriodLength = avgPeriodLength,
            lastCycleLength = lastCycleLength,
            nextPredictedDate = nextPeriodStart,
            ovulationDate = ovulationDate,
            totalCycles = completed.size
        )
    }

    // 获取指定月份的月经记录 - 直接过滤逻辑
    fun getMenstrualRecordsByMonth(year: Int, month: Int): ArrayList<MenstrualRecord> {
        // month is compared with Calendar.MONTH, so it is 0-based: 0 means January.
        CommonUtils.logDebugWithTag("MenstrualRepository", "=== getMenstrualRecordsByMonth 数据过滤 ===")
        CommonUtils.logDebugWithTag("MenstrualRepository", "请求年份: $year, 请求月份: $month (0-based)")

        val allRecords = records
        CommonUtils.logDebugWithTag("MenstrualRepository", "当前记录总数: ${allRecords.size}")

        val result = ArrayList<MenstrualRecord>()
        // Records with unparsable dates are logged and skipped instead of stopping the loop. The
        // result is a new list holding the same record objects.
        allRecords.forEach { r ->
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = Calendar.getInstance().apply {
                    time = dateFormat.parse(r.date)!!
                }
                val recordYear = date.get(Calendar.YEAR)
                val recordMonth = date.get(Calendar.MONTH)
                val isMatch = recordYear == year && recordMonth == month

                if (isMatch) {
                    CommonUtils.logDebugWithTag("MenstrualRepository", "匹配记录: ${r.date}, 类型: ${r.type}, 是否真实: ${r.isActual}")
                }

                if (isMatch) {
                    result.add(r)
                }
            } catch (e: Exception) {
                CommonUtils.logErrorWithTagAndThrowable("MenstrualRepository", "解析日期失败: ${r.date}", e)
            }
        }

        CommonUtils.logDebugWithTag("MenstrualRepository", "过滤后记录数: ${result.size}")
        return result
    }

    // 经期按钮状态：日期上的标记决定取消，经期内记录结束，否则记录开始
    enum class ButtonState { RECORD_START, RECORD_END, CANCEL_START, CANCEL_END }

    /**
     * Conditions are tested in order and the first true one wins. Each helper is built with this
     * repository and the date, then invoked.
     */
    suspend fun getButtonState(date: String): ButtonState = when {
        // A recorded end day also holds an actual record, so the end is tested first.
        HasFlaggedEntryOnDateLambda(this, date)() -> ButtonState.CANCEL_END
        HasFlaggedMenstrualOnDateLambda(this, date)() -> ButtonState.CANCEL_START
        IsNearFlaggedPeriodLambda(this, date)() -> ButtonState.RECORD_END
        else -> ButtonState.RECORD_START
    }

    /**
     * Both start states share one label and both end states share the other, so the text shows
     * which boundary the button is for while the state decides the action.
     */
    fun getButtonText(state: ButtonState): String = when (state) {
        ButtonState.RECORD_START, ButtonState.CANCEL_START -> "月经来了"
        ButtonState.RECORD_END, ButtonState.CANCEL_END -> "月经走了"
    }
}
