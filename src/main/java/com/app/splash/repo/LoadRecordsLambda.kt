/*
 * Returns a copy of the repository's records, so later additions do not change the returned list.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import kotlinx.coroutines.CoroutineScope

class LoadRecordsLambda(
    private val repo: TrainingRecordRepository
) {

    suspend operator fun invoke(scope: CoroutineScope): List<TrainingRecord> {
        return repo.records.toList()
    }
}
