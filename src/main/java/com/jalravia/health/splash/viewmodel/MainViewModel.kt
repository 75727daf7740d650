package com.jalravia.health.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import com.dream.baselib.base.BaseViewModel
import com.app.splash.repo.TrainingRepository
import logging.Logger2
import app.menstrual.model.TrainingRecord
import app.menstrual.model.TrainingSummary

/**
 * 主要的ViewModel，用于管理训练数据
 * 协调训练类型、日期和训练数据的加载
 */
class MainViewModel : BaseViewModel() {
    
    private val trainingRepository = TrainingRepository.getInstance()  // 使用单例模式
    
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
    private val _trainingRecords = MutableLiveData<List<TrainingRecord>>()
    val trainingRecords: LiveData<List<TrainingRecord>> = _trainingRecords

    // 签到结果
    private val _checkInResult = MutableLiveData<Boolean>()
    val checkInResult: LiveData<Boolean> = _checkInResult

    /**
     * 加载训练统计数据
     */
    fun loadTrainingSummary(trainingType: Int, year: Int, month: Int) {
        // Failures here are caught and reported through showError. loadTrainingRecords has no such
        // catch and leaves exceptions to safeLaunch.
        safeLaunch {
            try {
                // postValue may be called from any thread. If several posts arrive before the main
                // thread runs, observers see only the last one.
                val summary = trainingRepository.getMonthStreak(trainingType, year, month)
                
                // 直接发布数据
                _trainingSummary.postValue(summary)
                Logger2.logDebugWithTag(TAG, "加载训练统计成功: $summary")
            } catch (e: Exception) {
                oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("加载训练统计失败: ", e.message, TAG)
                showError("加载统计数据失败")
            }
        }
    }
    
    /**
     * 加载训练记录
     */
    fun loadTrainingRecords(trainingType: Int, year: Int, month: Int) {
        safeLaunch {
            val records = trainingRepository.getTrainingRecords(trainingType, year, month)
            Logger2.logInfoWithTag(TAG, "✅ 加载训练记录成功，数量: ${records.size}")
            // Assigning value directly is only allowed on the main thread, so this line depends on
            // the block running there.
            _trainingRecords.value = records
        }
    }

    /**
     * 签到
     */
    fun checkIn(trainingType: Int, date: String, onSuccess: (() -> Unit)? = null) {
        safeLaunch {
            val result = trainingRepository.addTrainingRecord(trainingType, date)
            Logger2.logInfoWithTag(TAG, "签到结果: $result")
            // Published for both outcomes, so checkInResult observers also see false.
            _checkInResult.value = result
            // The refresh and onSuccess run only when the repository reports true. onSuccess is
            // called after the reloads have been started.
            if (result) {
                Logger2.logErrorWithTag(TAG, "🔄 [强制刷新] 签到成功，刷新月度统计数据以更新UI")
                // Clearing the summary first means trainingSummary observers see null before the
                // reloaded value arrives, so they must handle null.
                _trainingSummary.value = null
                
                // 强制刷新月度统计数据，传递当前训练类型
                refreshTrainingData(trainingType, date)
                
                // 调用成功回调
                onSuccess?.invoke()
            }
        }
    }
    
    /**
     * 取消签到
     */
    fun cancelCheckIn(trainingType: Int, date: String, onSuccess: (() -> Unit)? = null) {
        safeLaunch {
            val result = trainingRepository.removeTrainingRecord(trainingType, date)
            Logger2.logInfoWithTag(TAG, "取消签到结果: $result")
            // Same sequence as checkIn: the result is published for both outcomes, the summary is
            // cleared to null, and then it is reloaded.
            _checkInResult.value = result
            if (result) {
                Logger2.logErrorWithTag(TAG, "🔄 [强制刷新] 取消签到成功，刷新月度统计数据以更新UI")
                _trainingSummary.value = null
                
                // 强制刷新月度统计数据，传递当前训练类型
                refreshTrainingData(trainingType, date)
                
                // 调用成功回调
                onSuccess?.invoke()
            }
        }
    }
    
    /**
     * 检查指定日期是否已签到
     */
    fun checkIsCheckedIn(trainingType: Int, date: String, callback: (Boolean) -> Unit) {
        safeLaunch {
            val isChecked = trainingRepository.isTrainingRecorded(trainingType, date)
            Logger2.logInfoWithTag(TAG, "检查$date 是否已签到: $isChecked")
            callback(isChecked)
        }
    }

    /**
     * 设置当前训练类型
     */
    fun setCurrentTrainingType(type: Int) {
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
    private fun refreshTrainingData(trainingType: Int, date: String) {
        try {
            // 解析日期获取年月
            val dateParts = date.split("-")
            // With fewer than two parts nothing is reloaded and nothing is logged.
            if (dateParts.size >= 2) {
                val year = dateParts[0].toInt()
                val month = dateParts[1].toInt()
                
                // 重新加载月度统计数据
                loadTrainingSummary(trainingType, year, month)
                
                // 重新加载训练记录
                loadTrainingRecords(trainingType, year, month)
            }
        } catch (e: Exception) {
            // A non-numeric year or month makes toInt throw NumberFormatException, which is only
            // logged. After a successful check-in the summary then stays null, because checkIn
            // cleared it.
            Logger2.logErrorWithTag(TAG, "刷新训练数据失败: ${e.message}")
        }
    }
}
