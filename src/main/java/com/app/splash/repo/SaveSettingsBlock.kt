package com.app.splash.repo

import model.MenstrualSettings
import kotlinx.coroutines.CoroutineScope

/**
 * 保存设置
 */
class SaveSettingsBlock constructor(
    private val repo: MenstrualRepository,
    private val newSettings: MenstrualSettings
    ) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return try {
            // Assigned before save() so the saved state includes the new settings.
            repo.settings = newSettings
            repo.save()
            // Runs after save(), so this call does not save what it changes.
            repo.regeneratePredictions()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
