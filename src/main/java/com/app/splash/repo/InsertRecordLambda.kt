/*
 * Stores a copy of the given training record under an id freshly taken from repo.nextId, saves the
 * whole repository, and returns that id. The record's own id is not used.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import kotlinx.coroutines.CoroutineScope

class InsertRecordLambda(
    private val repo: TrainingRecordRepository,
    private val record: TrainingRecord
) {

    suspend operator fun invoke(scope: CoroutineScope): Long {
        val id = repo.nextId.getAndIncrement()

        val storedRecord = TrainingRecord(id, record.trainingType, record.date, record.timestamp)
        repo.records.add(storedRecord)

        TrainingRecordRepository.save(repo)
        return id
    }
}
