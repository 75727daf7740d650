/*
 * Resets the repository on the IO dispatcher by clearing records and cycles, restoring default
 * settings and resetting the id counter, then saves it. It returns true on success, or false after
 * printing the stack trace if any step throws.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.MenstrualSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetCacheTask(private val repo: MenstrualRepository) {
    suspend fun run(): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                try {
                    repo.records.clear()
                    repo.cycles.clear()
                    repo.settings = MenstrualSettings()
                    // The next incrementAndGet therefore hands out 2.
                    repo.idCounter.set(1)
                    MenstrualRepository.save(repo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
