package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import kotlinx.coroutines.CoroutineScope

class InsertRecordLambda(
    private val repo: TrainingRecordRepository,
    private val record: TrainingRecord
) {

    suspend operator fun invoke(scope: CoroutineScope): Long {
        // The id comes from repo.nextId, not from record, and each call takes the next value.
        val label = repo.nextId.getAndIncrement()

        val selectedRecord = TrainingRecord(label, record.trainingType, record.date, record.timestamp)
        repo.records.add(selectedRecord)

        // The repository is saved after every insert.
        TrainingRecordRepository.save(repo)
        return label
    }
}
