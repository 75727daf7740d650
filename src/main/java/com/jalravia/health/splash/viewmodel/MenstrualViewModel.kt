/*
 * Drives period tracking by holding the selected date, the month's records, the cycle summary, the
 * period status and the settings as LiveData. These are filled from MenstrualRepository on
 * Dispatchers.IO with postValue. Each edit records or cancels a start or an end, either directly
 * or through handlePeriodToggle. It posts its result, calls onSuccess, then recomputes the status
 * for that date and reloads that date's month through refreshCurrentMonth and updateMonth. The
 * selected date is also saved for each month under "selected_date_{year}_{month}" with a 0-based
 * month, and updateMonth restores a month's selection through getSelectedDateForMonth.
 */
package com.jalravia.health.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdUtils
import app.common.util.CommonUtils
import com.dream.baselib.base.BaseViewModel
import com.app.splash.repo.PeriodStatusLambda
import com.app.splash.repo.RecordPeriodStartBlock
import com.app.splash.repo.ResetCacheTask
import com.app.splash.repo.SaveSettingsBlock
import com.app.splash.repo.cancelPeriodEnd
import com.app.splash.repo.recordPeriodEnd
import com.app.splash.repo.cancelPeriodStart
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menstrual.model.CycleSummary
import app.menstrual.model.MenstrualRecord
import app.menstrual.model.MenstrualSettings
import app.menstrual.model.PeriodStatus
import kotlinx.coroutines.MainScope

/**
 * 经期ViewModel
 * 负责处理经期追踪的业务逻辑
 */
class MenstrualViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "MenstrualViewModel"
    }

    internal val menstrualRepository = MenstrualRepository.getInstance()

    // 当前月份的记录列表
    internal val _menstrualRecords = MutableLiveData<List<MenstrualRecord>>()
    val menstrualRecords: LiveData<List<MenstrualRecord>> = _menstrualRecords

    // 周期概览数据
    internal val _cycleSummary = MutableLiveData<CycleSummary?>()
    val cycleSummary: LiveData<CycleSummary?> = _cycleSummary

    // 操作结果
    internal val _operationResult = MutableLiveData<Boolean?>()
    val operationResult: LiveData<Boolean?> = _operationResult

    // 选中的日期
    internal val _selectedDate = MutableLiveData<String?>()
    val selectedDate: LiveData<String?> = _selectedDate

    // 经期状态
    internal val _periodStatus = MutableLiveData<PeriodStatus>()
    val periodStatus: LiveData<PeriodStatus> = _periodStatus

    // 设置信息
    internal val _settings = MutableLiveData<MenstrualSettings?>()
    val settings: LiveData<MenstrualSettings?> = _settings

    // 当前查看的月份（用于月份切换时保持选中状态）
    internal var currentViewYear = 0
    internal var currentViewMonth = 0

    /**
     * Settings are requested as soon as the view model is created, so observers of settings need
     * no separate call.
     */
    init {
        loadSettings()
    }

    /**
     * 加载设置信息
     */
    private fun loadSettings() {
        safeLaunch {
            withContext(Dispatchers.IO) {
                _settings.postValue(menstrualRepository.settings)
            }
        }
    }

    /**
     * 更新当前月份的数据
     */
    private fun updateMonth(year: Int, month: Int) {
        // 保存当前查看的月份
        currentViewYear = year
        currentViewMonth = month

        // The view month is stored before launching, so clearSelectedDateForMonth compares against
        // the new month even before its data is posted.
        safeLaunch {
            withContext(Dispatchers.IO) {
                // 获取当前月份的所有记录和周期概览
                val cycleSummary = menstrualRepository.getCycleStatistics()
                val records = menstrualRepository.getMenstrualRecordsByMonth(year, month)
                CommonUtils.logDebugWithTag(TAG, "🔍 [月份切换] 获取经期周期信息: records=${records.size}")
                
                // 为了月份切换的完整性，也要加载相邻月份的跨月记录
                loadMenstrualRecordsWithAdjacentMonths(year, month)

                // 使用从Repository获取的数据构建状态
                _cycleSummary.postValue(cycleSummary)
                _menstrualRecords.postValue(records)
                val isAnyActive = records.any { it.isActual }
                CommonUtils.logDebugWithTag(TAG, "🔍 [月份切换] 发布经期记录: records=${records.size}, isAnyActive=$isAnyActive")

                // 恢复该月份之前选中的日期
                val savedSelectedDate = getSelectedDateForMonth(year, month)
                // The status follows the month's saved selection; with none, the status posted for
                // the last acted-on date stays.
                savedSelectedDate?.let { updatePeriodStatus(it) }
                CommonUtils.logErrorWithTag(TAG, "🔍 恢复月份选中状态: $year-$month -> $savedSelectedDate")
                // The saved value is posted even when it is null, which replaces the previous
                // month's selection. A month with nothing saved therefore shows no selected date.
                _selectedDate.postValue(savedSelectedDate)
            }
        }
    }

    /**
     * 更新当前月份的记录
     */
    internal fun refreshCurrentMonth(date: String) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                try {
                    // "2024-03-15" gives updateMonth(2024, 2), because Calendar.MONTH counts from
                    // 0. A null parse result falls back to today. An unparseable string makes
                    // parse throw ParseException, which is caught and logged, so no month is
                    // reloaded.
                    val calendar = Calendar.getInstance()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                    calendar.time = dateFormat.parse(date) ?: Date()
                    updateMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                } catch (e: Exception) {
                    CommonUtils.logErrorWithTag(TAG, "刷新当前月份失败: ${e.message}")
                }
            }
        }
    }

    /**
     * 记录经期开始
     */
    fun recordPeriodStart(date: String, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // The block is invoked with the withContext scope. Its Boolean result is both
                // posted and used to choose the branch.
                val success = RecordPeriodStartBlock(date, menstrualRepository)(this)
                _operationResult.postValue(success)
                // On success, onSuccess runs first and on the IO thread, before the status update
                // and the month reload, which each start their own coroutine. Callers that touch
                // views must switch threads themselves. The other three edits follow the same
                // order.
                if (success) {
                    // 不清除选中状态，保持用户的选择
                    onSuccess()
                    // 刷新状态
                    updatePeriodStatus(date)
                    // 刷新当前月份数据
                    refreshCurrentMonth(date)
                } else {
                    showError("记录失败，该日期已有经期记录")
                }
            }
        }
    }

    /**
     * 记录经期结束
     */
    fun recordPeriodEnd(date: String, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // On false, nothing is reloaded and only the error is shown.
                val success = menstrualRepository.recordPeriodEnd(date)
                _operationResult.postValue(success)
                if (success) {
                    // 不清除选中状态，保持用户的选择
                    onSuccess()
                    // 刷新状态
                    updatePeriodStatus(date)
                    // 刷新当前月份数据
                    refreshCurrentMonth(date)
                } else {
                    showError("记录月经结束失败，请检查日期选择，确保在当前经期内")
                }
            }
        }
    }

    /**
     * 取消经期开始
     */
    fun cancelMenstrualStart(date: String, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                val success = menstrualRepository.cancelPeriodStart(date)
                _operationResult.postValue(success)
                if (success) {
                    // 不清除选中状态，保持用户的选择
                    onSuccess()
                    // 刷新状态
                    updatePeriodStatus(date)
                    // 刷新当前月份数据
                    refreshCurrentMonth(date)
                } else {
                    showError("取消失败，请检查日期选择")
                }
            }
        }
    }

    /**
     * 取消月经结束
     */
    fun cancelPeriodEnd(date: String, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                val success = menstrualRepository.cancelPeriodEnd(date)
                _operationResult.postValue(success)
                if (success) {
                    // 不清除选中状态，保持用户的选择
                    onSuccess()
                    // 刷新状态
                    updatePeriodStatus(date)
                    // 刷新当前月份数据
                    refreshCurrentMonth(date)
                } else {
                    showError("取消结束失败，请检查日期选择，确保在当前经期内")
                }
            }
        }
    }

    /**
     * 处理经期按钮点击（根据当前状态自动选择操作）
     */
    fun handlePeriodToggle(date: String, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // 获取当前按钮状态
                val buttonState = menstrualRepository.getButtonState(date)
                when (buttonState) {
                    MenstrualRepository.ButtonState.RECORD_START -> {
                        // 记录月经开始
                        val success = RecordPeriodStartBlock(date, menstrualRepository)(this)
                        _operationResult.postValue(success)
                        if (success) {
                            onSuccess()
                            updatePeriodStatus(date)
                            refreshCurrentMonth(date)
                        } else {
                            showError("记录失败，该日期已有月经记录")
                        }
                    }
                    MenstrualRepository.ButtonState.RECORD_END -> {
                        // 记录月经结束
                        val success = menstrualRepository.recordPeriodEnd(date)
                        _operationResult.postValue(success)
                        if (success) {
                            onSuccess()
                            updatePeriodStatus(date)
                            refreshCurrentMonth(date)
                        } else {
                            showError("记录月经结束失败，请检查日期选择，确保在当前月经期内")
                        }
                    }
                    MenstrualRepository.ButtonState.CANCEL_START -> {
                        // 取消月经开始
                        val success = menstrualRepository.cancelPeriodStart(date)
                        _operationResult.postValue(success)
                        if (success) {
                            onSuccess()
                            updatePeriodStatus(date)
                            refreshCurrentMonth(date)
                        } else {
                            showError("取消失败，请检查日期选择")
                        }
                    }
                    MenstrualRepository.ButtonState.CANCEL_END -> {
                        // 取消月经结束
                        val success = menstrualRepository.cancelPeriodEnd(date)
                        _operationResult.postValue(success)
                        if (success) {
                            onSuccess()
                            updatePeriodStatus(date)
                            refreshCurrentMonth(date)
                        } else {
                            showError("取消结束失败，请检查日期选择，确保在当前月经期内")
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取经期按钮文字（用于UI显示）
     */
    fun getPeriodButtonText(date: String, callback: (String) -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // The callback receives the text on the IO thread, whereas getCurrentPeriodStatus
                // switches to the main thread.
                val buttonState = menstrualRepository.getButtonState(date)
                val buttonText = menstrualRepository.getButtonText(buttonState)
                callback(buttonText)
            }
        }
    }

    /**
     * 获取按钮状态（用于UI判断）
     */
    fun getButtonState(date: String, callback: (Boolean) -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // Every state other than RECORD_START, including both cancel states, reports
                // false.
                val buttonState = menstrualRepository.getButtonState(date)
                // 按钮是否处于记录开始状态
                callback(buttonState == MenstrualRepository.ButtonState.RECORD_START)
            }
        }
    }

    /**
     * 重置经期历史
     */
    fun clearAllData(onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // The repository data is reset first. Then every stored key starting with
                // "selected_date_", the prefix that setSelectedDate writes, is removed, so no
                // month restores an old selection.
                ResetCacheTask(menstrualRepository).run()
                // 清除所有月份的选中状态
                val preferences = AdUtils.kvStore!!
                preferences.edit().apply {
                    // 清除所有选中日期记录
                    preferences.allKeys().filter { it.startsWith("selected_date_") }.forEach { remove(it) }
                    apply()
                }
                // 清除当前选中的日期状态
                _selectedDate.postValue(null)
                // 清除所有本地缓存的经期数据
                _menstrualRecords.postValue(emptyList())
                _cycleSummary.postValue(null)
                // A null date makes updatePeriodStatus post NOT_IN_PERIOD. onSuccess then runs on
                // the IO thread.
                updatePeriodStatus(null)
                onSuccess()
                CommonUtils.logDebugWithTag(TAG, "已清除所有本地缓存的经期数据和选中状态")
            }
        }
    }

    /**
     * 加载经期记录
     */
    fun loadMenstrualRecords(year: Int, month: Int) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // Unlike updateMonth, this leaves the view month and the selection alone and posts
                // only the summary and that month's records.
                val cycleSummary = menstrualRepository.getCycleStatistics()
                _cycleSummary.postValue(cycleSummary)
                _menstrualRecords.postValue(menstrualRepository.getMenstrualRecordsByMonth(year, month))
            }
        }
    }

    /**
     * 加载经期记录（包含跨月期间）
     * 同时加载前一个月和后一个月的跨月记录
     */
    fun loadMenstrualRecordsWithAdjacentMonths(year: Int, month: Int) {
        // Months are 0-based. For January (0) of 2024 the previous month is 2023/11, and for
        // December (11) the next month is month 0 of the following year. Other months keep the
        // year and step by one.
        safeLaunch {
            withContext(Dispatchers.IO) {
                // 加载当前月份的记录
                menstrualRepository.getMenstrualRecordsByMonth(year, month)

                // 检查前一个月是否有跨月记录
                val prevMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(
                    if (month == 0) year - 1 else year,
                    if (month == 0) 11 else month - 1
                )

                // 检查后一个月是否有跨月记录
                val nextMonthRecords = menstrualRepository.getMenstrualRecordsByMonth(
                    if (month == 11) year + 1 else year,
                    if (month == 11) 0 else month + 1
                )

                // 合并所有记录用于状态判断
                val allRecords = prevMonthRecords + nextMonthRecords
                // A log line is written only when at least one neighbouring month has records.
                if (allRecords.isNotEmpty()) {
                    CommonUtils.logErrorWithTag(TAG, "🔍 加载相邻月份的跨月记录: prev=${prevMonthRecords.size}, next=${nextMonthRecords.size}")
                }
            }
        }
    }

    /**
     * 获取周期概览
     */
    fun loadCycleSummary() {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // Recomputes the cycle statistics without touching the records or the selection.
                val summary = menstrualRepository.getCycleStatistics()
                _cycleSummary.postValue(summary)
            }
        }
    }

    /**
     * 检查是否为当前经期日期
     */
    fun isInCurrentPeriod(date: String, callback: (Boolean) -> Unit) {
        // True only for IN_PERIOD. The answer arrives on the main thread through
        // getCurrentPeriodStatus.
        getCurrentPeriodStatus(date) { status ->
            callback(status == PeriodStatus.IN_PERIOD)
        }
    }

    /**
     * 检查是否为预测经期日期
     */
    fun isInPredictedPeriod(date: String, callback: (Boolean) -> Unit) {
        // True only for PREDICTED_PERIOD, delivered the same way.
        getCurrentPeriodStatus(date) { status ->
            callback(status == PeriodStatus.PREDICTED_PERIOD)
        }
    }

    /**
     * 获取当前经期状态
     */
    fun getCurrentPeriodStatus(date: String, callback: (PeriodStatus) -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // 在IO线程中获取状态数据
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // An unparseable date makes parse throw ParseException here, so no status is
                // computed and the callback is not called.
                calendar.time = dateFormat.parse(date) ?: Date()
                val status = PeriodStatusLambda(menstrualRepository, date)()

                // 回调在主线程执行，确保UI更新安全
                MainScope().launch {
                    callback(status)
                }
            }
        }
    }

    /**
     * 设置选择的日期
     */
    fun setSelectedDate(date: String) {
        // This uses setValue, so it must be called on the main thread. The memory state and status
        // are set before saving, so a date that fails to parse below still shows as selected but
        // is not stored.
        _selectedDate.value = date
        // 同时更新经期状态
        updatePeriodStatus(date)

        // 保存选中状态到本地存储，确保应用退出后不丢失
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.time = dateFormat.parse(date)!!
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            // For "2024-03-15" the key is "selected_date_2024_2", with the month 0-based like
            // currentViewMonth.
            val key = "selected_date_${year}_${month}"
            AdUtils.putValue(key, date)
        } catch (e: Exception) {
            CommonUtils.logErrorWithTag(TAG, "设置选中日期失败: ${e.message}")
        }
    }

    /**
     * 获取指定月份的选中日期
     */
    fun getSelectedDateForMonth(year: Int, month: Int): String? {
        // Uses the same year and 0-based month that updateMonth passes in.
        return MenstrualRepository.getSelectedDate(year, month)
    }

    /**
     * 清除指定月份的本地存储的选中日期
     */
    fun clearSelectedDateForMonth(year: Int, month: Int) {
        // Removes only this one month's key, in the same format that setSelectedDate writes.
        AdUtils.kvStore!!.edit().apply {
            val key = "selected_date_${year}_${month}"
            remove(key)
            apply()
        }

        // 如果清除的是当前选中的月份，也清除内存中的状态
        if (year == currentViewYear && month == currentViewMonth) {
            _selectedDate.value = null
        }
    }
    
    /**
     * 更新经期状态
     */
    private fun updatePeriodStatus(date: String?) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // A null date, as passed by clearAllData, gives NOT_IN_PERIOD without asking the
                // repository. Otherwise the status comes from PeriodStatusLambda for the date
                // string.
                if (date != null) {
                    // 填充Calendar实例，传递当前日期或今天
                    val cal = Calendar.getInstance()
                    cal.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .parse(date) ?: Date()
                    val status = PeriodStatusLambda(menstrualRepository, date)()
                    _periodStatus.postValue(status)
                } else {
                    _periodStatus.postValue(PeriodStatus.NOT_IN_PERIOD)
                }
            }
        }
    }
    
    /**
     * 更新设置
     */
    fun updateSettings(newSettings: MenstrualSettings, onSuccess: () -> Unit) {
        safeLaunch {
            withContext(Dispatchers.IO) {
                // On success, newSettings itself is posted rather than read back from the
                // repository, and onSuccess runs on the IO thread. On failure the old settings
                // stay posted.
                val success = SaveSettingsBlock(menstrualRepository, newSettings)(this)
                if (success) {
                    _settings.postValue(newSettings)
                    onSuccess()
                } else {
                    showError("更新设置失败")
                }
            }
        }
    }
}
