/*
 * Returns the records of one training type whose date text contains a year-month key, sorted with
 * SortKeyComparator(1).
 */
package com.app.splash.repo

import app.sort.SortKeyComparator
import app.menstrual.model.TrainingRecord
import kotlinx.coroutines.CoroutineScope

/**
 * 查询指定月份的记录
 */
class QueryMonthRecordsBlock constructor(
    private val year: Int,
    private val month: Int,
    private val repo: TrainingRecordRepository,
    private val trainingType: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<TrainingRecord> {
        // For year 2024 and month 3 the key is "2024-03"; the month is padded as passed, with no
        // 0-based shift.
        val dateKey = String.format("%04d-%02d", year, month)
        return repo.records.filter { it.trainingType == trainingType && it.date.contains(dateKey) }.sortedWith(SortKeyComparator(1))
    }
}
