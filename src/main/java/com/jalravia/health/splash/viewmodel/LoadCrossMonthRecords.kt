/*
 * Loads menstrual records for the given month plus the month before and after it, merges them into
 * one list and posts it to the records live data. On any exception it logs and shows an error
 * instead of posting.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import app.menstrual.model.MenstrualRecord

internal suspend fun MenstrualViewModel.loadCrossMonthRecords(month: Int, year: Int) {
    try {
        // 计算前一个月
        var prevMonth = month
        var prevYear = year
        // The month is 1-based and wraps across years, so January 2024 gives a previous month of
        // December 2023.
        if (month == 1) {
            prevMonth = 12
            prevYear--
        } else {
            prevMonth--
        }

        // 计算后一个月
        var nextMonth = month
        var nextYear = year
        if (month == 12) {
            nextMonth = 1
            nextYear++
        } else {
            nextMonth++
        }

        // 加载三个月的数据
        val prevMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(prevYear, prevMonth - 1)
        val currentMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(year, month - 1)
        val nextMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(nextYear, nextMonth - 1)

        // 合并所有记录
        val allRecords = ArrayList<MenstrualRecord>()
        // Records are appended in previous, current, next order, without sorting or removing
        // duplicates.
        allRecords.addAll(prevMonthRecords)
        allRecords.addAll(currentMonthRecords)
        allRecords.addAll(nextMonthRecords)

        _menstrualRecords.postValue(allRecords)

        CommonUtils.logDebugWithTag(TAG, "加载跨月生理周期记录成功: ${allRecords.size}条")
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "加载跨月生理周期记录失败: ${e.message}")
        showError("加载数据失败")
    }
}
