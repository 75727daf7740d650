/*
 * Suspend entry points for reading and writing training records: each one moves onto
 * Dispatchers.IO with withContext, builds a block object from the receiver repository and its
 * arguments, and invokes that block with the coroutine scope. Callers can call them from the main
 * thread and suspend rather than block, and they get the block's result back on their own
 * dispatcher.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import app.menstrual.model.TrainingSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The queries of [TrainingRecordRepository], each running its block on the IO dispatcher.
 */
suspend fun TrainingRecordRepository.findRecord(trainingType: Int, date: String): TrainingRecord? =
    withContext(Dispatchers.IO) { FindRecordBlock(this@findRecord, trainingType, date)(this) }

suspend fun TrainingRecordRepository.insert(record: TrainingRecord): Long =
    withContext(Dispatchers.IO) { InsertRecordLambda(this@insert, record)(this) }

suspend fun TrainingRecordRepository.queryRecords(): List<TrainingRecord> =
    withContext(Dispatchers.IO) { LoadRecordsLambda(this@queryRecords)(this) }

/**
 * This block takes year and month before the repository, an argument order unlike the other blocks
 * here.
 */
suspend fun TrainingRecordRepository.queryMonthDailyTrainingRecords(year: Int, month: Int, trainingType: Int): List<TrainingRecord> =
    withContext(Dispatchers.IO) { QueryMonthRecordsBlock(year, month, this@queryMonthDailyTrainingRecords, trainingType)(this) }

suspend fun TrainingRecordRepository.getMonthStreak(trainingType: Int, year: Int, month: Int): TrainingSummary =
    withContext(Dispatchers.IO) { MonthStreakLambda(this@getMonthStreak, trainingType, year, month)(this) }

suspend fun TrainingRecordRepository.deleteTraining(trainingType: Int, date: String): Int =
    withContext(Dispatchers.IO) { RemoveTrainingBlock(this@deleteTraining, trainingType, date)(this) }
