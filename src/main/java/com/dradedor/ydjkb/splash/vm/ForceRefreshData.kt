/*
 * Reloads the records for the month in a date string plus the month before and after it, posts the
 * combined list to the view model's records state, then reloads the cycle summary. Any exception,
 * including a malformed date, is only logged, and the earlier records stay posted.
 */
package com.dradedor.ydjkb.splash.vm

import app.common.util.CommonUtils
import app.menstrual.model.MenstrualRecord
import com.jalravia.health.splash.viewmodel.MenstrualViewModel

/**
 * 刷新数据 - 强制重新加载
 */
suspend fun MenstrualViewModel.forceRefreshData(date: String) {
        try {
            // Expects the year in the first four characters and the month in characters six and
            // seven; a shorter string or non-digits throw and end in the catch block.
            val year = date.substring(0, 4).toInt()
            val month = date.substring(5, 7).toInt()
            CommonUtils.logDebugWithTag(TAG, "强制刷新月份数据: $year-$month")

            // 强制刷新当前月及相邻月份数据
            val allRecords = mutableListOf<MenstrualRecord>()

            // 计算上个月
            val prevYear: Int
            val prevMonth: Int
            // January's previous month is December of the year before.
            if (month == 1) {
                prevYear = year - 1
                prevMonth = 12
            } else {
                prevYear = year
                prevMonth = month - 1
            }

            // 计算下个月
            val nextYear: Int
            val nextMonth: Int
            if (month == 12) {
                nextYear = year + 1
                nextMonth = 1
            } else {
                nextYear = year
                nextMonth = month + 1
            }

            // 获取三个月的数据
            val prevMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(prevYear, prevMonth - 1)
            val currentMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(year, month - 1)
            val nextMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(nextYear, nextMonth - 1)

            allRecords.addAll(prevMonthRecords)
            allRecords.addAll(currentMonthRecords)
            allRecords.addAll(nextMonthRecords)

            CommonUtils.logDebugWithTag(TAG, "强制刷新后记录总数: ${allRecords.size}")

            // 直接更新内部状态
            _menstrualRecords.postValue(allRecords)

            // 重新加载统计摘要
            loadCycleSummary()
        } catch (e: Exception) {
            CommonUtils.logDebugWithTag(TAG, "刷新数据失败: ${e.message}")
        }
    }
