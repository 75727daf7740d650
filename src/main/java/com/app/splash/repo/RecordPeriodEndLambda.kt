/*
 * Records a period end date on a MenstrualRepository. It parses the yyyy-MM-dd input and accepts
 * it only when it falls in the current calendar month and year. It then ends the last incomplete
 * cycle, or, if there is none, replaces the last cycle with a fresh incomplete one that has the
 * same start date. After setting the end date it regenerates predictions and saves, in that order.
 * It returns true on success, and false when the date is rejected, no cycle exists, or anything
 * throws.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.common.util.CommonUtils
import app.menstrual.model.MenstrualCycle
import app.menstrual.model.MenstrualRecord
import app.menstrual.model.RecordType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 记录例假结束日期
 */
suspend fun MenstrualRepository.recordPeriodEnd(date: String): Boolean {
    // Every failure funnels into the catch below and yields false. That includes a malformed date
    // string and a null parse result, which the non-null assertion turns into an exception.
    return try {
        // 验证日期字符串是否在当前月
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val recordDate = dateFormat.parse(date)!!
        calendar.time = recordDate
        
        // Calendar.MONTH is 0-based, so January is 0. Both sides use the same numbering, so the
        // comparison stays consistent.
        val recordMonth = calendar.get(Calendar.MONTH)
        val recordYear = calendar.get(Calendar.YEAR)
        val currentCalendar = Calendar.getInstance()
        val currentMonth = currentCalendar.get(Calendar.MONTH)
        val currentYear = currentCalendar.get(Calendar.YEAR)
        
        CommonUtils.logDebugWithTag("MenstrualRepository", "=== recordPeriodEnd 当月判断 ===")
        CommonUtils.logDebugWithTag("MenstrualRepository", "输入日期: $date")
        CommonUtils.logDebugWithTag("MenstrualRepository", "记录年份: $recordYear, 记录月份: $recordMonth (0-based)")
        CommonUtils.logDebugWithTag("MenstrualRepository", "当前年份: $currentYear, 当前月份: $currentMonth (0-based)")
        CommonUtils.logDebugWithTag("MenstrualRepository", "年份匹配: ${recordYear == currentYear}, 月份匹配: ${recordMonth == currentMonth}")
        CommonUtils.logDebugWithTag("MenstrualRepository", "是否当月: ${recordYear == currentYear && recordMonth == currentMonth}")
        
        // Year and month must both match. The same month of the previous year differs in year and
        // is rejected.
        if (recordYear != currentYear || recordMonth != currentMonth) {
            CommonUtils.logWarnWithTag("MenstrualRepository", "只能在当月记录月经结束，拒绝非当月日期: $date")
            return false
        }
        
        // 查找最近的未完成周期并设置结束日期
        CommonUtils.logDebugWithTag("MenstrualRepository", "当前周期总数: ${cycles.size}")
        
        // 打印所有周期信息
        cycles.forEachIndexed { index, cycle ->
            CommonUtils.logDebugWithTag("MenstrualRepository", "周期 $index: id=${cycle.id}, 开始=${cycle.startDate}, 完成=${cycle.isComplete}")
        }
        
        // 尝试找到未完成的周期
        var cycle = cycles.findLast { !it.isComplete }
        
        // 如果没有找到未完成的周期，尝试基于最后一个周期创建一个新的未完成周期
        if (cycle == null) {
            CommonUtils.logWarnWithTag("MenstrualRepository", "没有找到未完成的周期，尝试基于最后一个周期创建新的未完成周期")
            
            // This is null only when cycles is empty, which leads to the error branch.
            val lastCycle = cycles.lastOrNull()
            if (lastCycle != null) {
                // 基于最后一个周期创建一个新的未完成周期
                val newStartDate = lastCycle.startDate
                CommonUtils.logDebugWithTag("MenstrualRepository", "基于最后周期创建新的未完成周期: $newStartDate")
                
                // The replacement reopens the last cycle. It keeps its start date but takes the
                // current average cycle and period lengths from settings.
                val newCycle = MenstrualCycle(
                    id = idCounter.incrementAndGet(),
                    startDate = newStartDate,
                    cycleLength = settings.avgCycleLength,
                    periodLength = settings.avgPeriodLength
                )
                // The new cycle takes the last one's place, so no second cycle with the same start
                // is left, before its id is passed to updateMenstrualCycle below.
                cycles[cycles.lastIndex] = newCycle
                cycle = newCycle
                
                // 确保有月经开始记录
                if (records.none { it.date == newStartDate && it.type == RecordType.MENSTRUAL && it.isActual }) {
                    // The record takes its id from the same idCounter as cycles, so record and
                    // cycle ids never repeat. The none check above prevents a second actual start
                    // record on the same date.
                    records.add(MenstrualRecord(idCounter.incrementAndGet(), newStartDate, RecordType.MENSTRUAL, true))
                    CommonUtils.logDebugWithTag("MenstrualRepository", "添加月经开始记录: $newStartDate")
                }
                
                CommonUtils.logDebugWithTag("MenstrualRepository", "成功创建新的未完成周期: ${newCycle.id}")
            } else {
                CommonUtils.logErrorWithTag("MenstrualRepository", "没有任何周期记录，无法设置结束日期")
                return false
            }
        }
        
        // 更新周期结束日期
        CommonUtils.logDebugWithTag("MenstrualRepository", "找到未完成的周期: ${cycle.id}, 设置结束日期: $date")
        // The end date must be set before predictions are regenerated and data is saved. Otherwise
        // both would reflect the cycle still being open.
        updateMenstrualCycle(cycle.id, date)
        
        // 重新生成预测
        MenstrualRepository.regeneratePredictions(this)
        
        // 保存数据
        MenstrualRepository.save(this)
        
        // These counts reflect any cycle or record added in the fallback branch.
        CommonUtils.logDebugWithTag("MenstrualRepository", "月经结束记录成功: $date")
        CommonUtils.logDebugWithTag("MenstrualRepository", "数据更新后记录总数: ${records.size}")
        CommonUtils.logDebugWithTag("MenstrualRepository", "数据更新后周期总数: ${cycles.size}")
        true
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag("MenstrualRepository", "记录月经结束异常: ${e.message}")
        e.printStackTrace()
        false
    }
}
