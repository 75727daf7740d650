/*
 * Returns the first training record whose training type and date both equal the given values, or
 * null when none match.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import kotlinx.coroutines.CoroutineScope

/**
 * 查找记录
 */
class FindRecordBlock constructor(
    private val repo: TrainingRecordRepository,
    private val trainingType: Int,
    private val date: String
    ) {
    suspend operator fun invoke(scope: CoroutineScope): TrainingRecord? {
        return repo.records.find { it.trainingType == trainingType && it.date == date }
    }
}
