/*
 * Deletes every training record matching type and date, saving only when something was removed;
 * returns 1 for a removal, otherwise 0.
 */
package com.app.splash.repo

import kotlinx.coroutines.CoroutineScope

/**
 * 删除训练记录
 */
class RemoveTrainingBlock constructor(
    private val repo: TrainingRecordRepository,
    private val trainingType: Int,
    private val date: String
    ) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return if (repo.records.removeIf { it.trainingType == trainingType && it.date == date }) {
            repo.save()
            1
        } else 0
    }
}
