/*
 * Saves new settings through the repository on the IO dispatcher. Only when the save reports
 * success does it post them, run the caller's callback and show a success message.
 */
package com.dradedor.ydjkb.splash.vm

import app.common.util.CommonUtils
import app.menstrual.model.MenstrualSettings
import com.app.splash.repo.SaveSettingsBlock
import com.jalravia.health.splash.viewmodel.MenstrualViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存设置
 */
suspend fun MenstrualViewModel.saveSettings(newSettings: MenstrualSettings, onSuccess: () -> Unit) {
    try {
        val success = withContext(Dispatchers.IO) {
            SaveSettingsBlock(menstrualRepository, newSettings)(this)
        }
        // A false result and an exception both show the same failure message and leave the posted
        // settings unchanged.
        if (success) {
            _settings.postValue( newSettings)
            onSuccess()
            showSuccess("设置保存成功")
            CommonUtils.logDebugWithTag(TAG, "设置更新成功: $newSettings")
        } else {
            showError("设置保存失败")
        }
    } catch (e: Exception) {
        CommonUtils.logDebugWithTag(TAG, "设置更新失败: ${e.message}")
        showError("设置保存失败")
    }
}
