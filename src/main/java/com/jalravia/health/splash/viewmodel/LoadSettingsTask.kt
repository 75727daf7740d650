package com.jalravia.health.splash.viewmodel

import com.bytedance.msdk.api.qu.zw.wc.c.oOooOu119oOooOu1051u119
import model.MenstrualSettings

/**
 * On any failure, observers still receive default settings rather than no value.
 */
internal suspend fun MenstrualViewModel.loadSettings() {
    try {
        val settings = menstrualRepository.settings
        _settings.postValue(settings)
    } catch (e: Exception) {
        oOooOu119oOooOu1051u119.Oo0OoƃOo0Oo෦ƃ("加载设置失败: ", e.message, TAG)
        _settings.postValue(MenstrualSettings()) // 发送默认设置
    }
}
