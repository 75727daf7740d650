package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import util.Logger2

/**
 * Posts one list holding the previous, requested and next month's records, in that order. If any
 * load fails, nothing is posted and an error is shown.
 */
internal suspend fun MenstrualViewModel.loadCrossMonthRecords(month: Int, year: Int) {
    try {
        // 计算前一个月
        var prevMonth = month
        var prevYear = year
        // January wraps to December of the previous year.
        if (month == 1) {
            prevMonth = 12
            prevYear--
        } else {
            prevMonth--
        }

        // 计算后一个月
        var nextMonth = month
        var nextYear = year
        // December wraps to January of the next year.
        if (month == 12) {
            nextMonth = 1
            nextYear++
        } else {
            nextMonth++
        }

        // 加载三个月的数据
        val prevMonthRecords = menstrualRepository.loadRecordsForMonth(prevYear, prevMonth)
        val currentMonthRecords = menstrualRepository.loadRecordsForMonth(year, month)
        val nextMonthRecords = menstrualRepository.loadRecordsForMonth(nextYear, nextMonth)

        // 合并所有记录
        val allRecords = ArrayList<MenstrualRecord>()
        allRecords.addAll(prevMonthRecords)
        allRecords.addAll(currentMonthRecords)
        allRecords.addAll(nextMonthRecords)

        _menstrualRecords.postValue(allRecords)

        Logger2.log(TAG, "加载跨月生理周期记录成功: ${allRecords.size}条")
    } catch (e: Exception) {
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("加载跨月生理周期记录失败: ", e.message, TAG)
        showError("加载数据失败")
    }
}
