/*
 * Loads one month's menstrual records for display, after storing the requested year and month on
 * the view model. Predictions are generated on the IO dispatcher only when the request matches the
 * system's current month, and that finishes before the records are read. The records and that
 * month's selected date are then posted to LiveData. Any exception is logged and surfaced through
 * showError.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import com.app.splash.repo.GenerateMonthPredictions
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dradedor.ydjkb.splash.repo.MenstrualRepository

// 加载生理周期记录（异步版）
suspend fun MenstrualViewModel.loadMenstrualRecords(year: Int, month: Int) {
    try {
        CommonUtils.logDebugWithTag(TAG, "=== MenstrualViewModel.loadMenstrualRecords ===")
        CommonUtils.logDebugWithTag(TAG, "请求加载数据 - 年份: $year, 月份: $month (0-based)")

        // 更新当前viewModel中的视图的年份和月份
        currentViewYear = year
        currentViewMonth = month

        // 获取系统当前时间
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) // 0-based
        CommonUtils.logDebugWithTag(TAG, "系统当前时间 - 年份: $currentYear, 月份: $currentMonth (0-based)")
        CommonUtils.logDebugWithTag(
            TAG,
            "年份匹配: ${year == currentYear}, 月份匹配: ${month == currentMonth}"
        )
        CommonUtils.logDebugWithTag(
            TAG,
            "是否当月: ${year == currentYear && month == currentMonth}"
        )

        // month is 0-based like Calendar.MONTH, so a request for month 4 matches only while the
        // system month is May; any other year or month skips prediction generation.
        if (year != currentYear || month != currentMonth) {
            CommonUtils.logDebugWithTag(TAG, "非当月操作：跳过预测生成")
        } else {
            CommonUtils.logDebugWithTag(TAG, "当月操作：调用 generatePredictionsForMonth")
            // 仅为当月生成预测
            withContext(Dispatchers.IO) {
                with(GenerateMonthPredictions(year, month, menstrualRepository)) { run() }
            }
            // The log adds one to the month, so 0-based month 4 prints as year-5.
            CommonUtils.logDebugWithTag(TAG, "为当前月份生成预测数据: $year-${month + 1}")
        }

        // 加载当前月的生理周期记录
        val records = menstrualRepository.getMenstrualRecordsByMonth(year, month)
        _menstrualRecords.postValue(records)

        // 加载当月选中的日期
        val selectedDate = MenstrualRepository.getSelectedDate(year, month)
        // A null result is posted as well, so a date selected while another month was in view does
        // not stay selected.
        if (selectedDate != null) {
            _selectedDate.postValue(selectedDate)
        } else {
            _selectedDate.postValue(null)
        }

        CommonUtils.logDebugWithTag(
            TAG,
            "加载生理周期记录成功: ${records.size}条, 选中日期: $selectedDate"
        )

    } catch (e: Exception) {
        // If a later step fails, currentViewYear and currentViewMonth still hold the new values,
        // although no new records were posted.
        CommonUtils.logErrorWithTag(TAG, "加载生理周期记录失败: ${e.message}")
        showError("加载数据失败")
    }
}
