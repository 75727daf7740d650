/*
 * Posts the repository's settings to the settings live data, or a default MenstrualSettings if
 * reading them throws.
 */
package com.jalravia.health.splash.viewmodel

import app.common.util.CommonUtils
import app.menstrual.model.MenstrualSettings

internal suspend fun MenstrualViewModel.loadSettings() {
    try {
        _settings.postValue(menstrualRepository.settings)
    } catch (e: Exception) {
        CommonUtils.logErrorWithTag(TAG, "加载设置失败: ${e.message}")
        _settings.postValue(MenstrualSettings()) // 发送默认设置
    }
}
