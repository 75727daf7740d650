/*
 * Keeps the training screen's state as LiveData pairs, each a writable field behind a read-only
 * view, and fills it from TrainingRecordRepository. Month statistics are loaded here directly.
 * Month records, check-in, cancel and check-in queries are passed to loadMonthTrainingRecords or
 * to objects that receive this view model, each inside safeLaunch. refreshTrainingData takes a
 * "yyyy-MM-dd" date and reloads both the summary and the records for that month.
 */
package com.jalravia.health.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.CommonUtils
import com.dream.baselib.base.BaseViewModel
import com.app.splash.repo.TrainingRecordRepository
import com.app.splash.repo.getMonthStreak
import com.dradedor.ydjkb.splash.vm.loadMonthTrainingRecords
import app.menstrual.model.TrainingRecord
import app.menstrual.model.TrainingSummary

/**
 * 主要的ViewModel，用于管理训练数据
 * 协调训练类型、日期和训练数据的加载
 */
class MainViewModel : BaseViewModel() {
    
    /**
     * One repository instance from getInstance(). It is internal, so it can be reached from the
     * same module, including the objects below that are handed this@MainViewModel.
     */
    internal val trainingRepository = TrainingRecordRepository.Companion.getInstance()  // 使用单例模式
    
    // 当前选择的训练类型
    private val _currentTrainingType = MutableLiveData<Int>()
    val currentTrainingType: LiveData<Int> = _currentTrainingType

    // 当前选择的日期
    private val _selectedDate = MutableLiveData<String>()
    val selectedDate: LiveData<String> = _selectedDate

    // 训练统计数据
    private val _trainingSummary = MutableLiveData<TrainingSummary?>()
    val trainingSummary: LiveData<TrainingSummary?> = _trainingSummary
    
    // 训练记录
    internal val _trainingRecords = MutableLiveData<List<TrainingRecord>>()
    val trainingRecords: LiveData<List<TrainingRecord>> = _trainingRecords

    // 签到结果
    internal val _checkInResult = MutableLiveData<Boolean>()
    val checkInResult: LiveData<Boolean> = _checkInResult

    /**
     * 加载训练统计数据
     */
    fun loadTrainingSummary(trainingType: Int, year: Int, month: Int) {
        safeLaunch {
            try {
                // postValue lets this run off the main thread. On failure nothing is posted, so
                // the previous summary stays; the error is logged and shown.
                val summary = trainingRepository.getMonthStreak(trainingType, year, month)
                
                // 直接发布数据
                _trainingSummary.postValue(summary)
                CommonUtils.logDebugWithTag(TAG, "加载训练统计成功: $summary")
            } catch (e: Exception) {
                CommonUtils.logErrorWithTag(TAG, "加载训练统计失败: " + e.message)
                showError("加载统计数据失败")
            }
        }
    }
    
    /**
     * 加载训练记录
     */
    fun loadTrainingRecords(trainingType: Int, year: Int, month: Int) {
        safeLaunch {
            loadMonthTrainingRecords(trainingType, year, month)
        }
    }

    /**
     * 签到
     */
    fun checkIn(trainingType: Int, date: String, onSuccess: (() -> Unit)? = null) {
        safeLaunch {
            RecordCheckIn(this@MainViewModel, trainingType, date, onSuccess).run()
        }
    }
    
    /**
     * 取消签到
     */
    fun cancelCheckIn(trainingType: Int, date: String, onSuccess: (() -> Unit)? = null) {
        safeLaunch {
            CancelCheckIn(this@MainViewModel, trainingType, date, onSuccess).run()
        }
    }
    
    /**
     * 检查指定日期是否已签到
     */
    fun checkIsCheckedIn(trainingType: Int, date: String, callback: (Boolean) -> Unit) {
        safeLaunch {
            QueryCheckInStatus(this@MainViewModel, trainingType, date, callback).run()
        }
    }

    /**
     * 设置当前训练类型
     */
    fun setCurrentTrainingType(type: Int) {
        // This uses setValue, so it must be called on the main thread.
        _currentTrainingType.value = type
    }

    /**
     * 设置选择的日期
     */
    fun setSelectedDate(date: String) {
        _selectedDate.value = date
    }
    
    /**
     * 强制刷新训练数据（签到后调用，确保UI立即更新）
     */
    internal fun refreshTrainingData(trainingType: Int, date: String) {
        try {
            // 解析日期获取年月
            val dateParts = date.split("-")
            // The month is taken as written, so "2024-05-17" reloads year 2024, month 5. With
            // fewer than two parts nothing happens. A non-numeric part throws
            // NumberFormatException, which is caught and only logged.
            if (dateParts.size >= 2) {
                val year = dateParts[0].toInt()
                val month = dateParts[1].toInt()
                
                // 重新加载月度统计数据
                loadTrainingSummary(trainingType, year, month)
                
                // 重新加载训练记录
                loadTrainingRecords(trainingType, year, month)
            }
        } catch (e: Exception) {
            CommonUtils.logErrorWithTag(TAG, "刷新训练数据失败: ${e.message}")
        }
    }
}
