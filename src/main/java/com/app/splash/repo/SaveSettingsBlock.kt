/*
 * Replaces the repository's settings, regenerates predictions from them, then saves, returning
 * true; any exception is printed and yields false.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.MenstrualSettings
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
            // Assigned before regeneration so predictions use the new values; if a later step
            // throws, the new settings stay in memory unsaved.
            repo.settings = newSettings
            MenstrualRepository.regeneratePredictions(repo)
            // Runs after the regeneration, so the predictions are saved too.
            MenstrualRepository.save(repo)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
