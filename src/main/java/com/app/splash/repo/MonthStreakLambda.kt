/*
 * Summarizes one training type for one month. The month's records are queried on the IO
 * dispatcher. Days with a record are then walked backward from today to count a streak of
 * consecutive days. The summary holds the month's record count and that streak.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingSummary
import app.sort.SortKeyComparator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonthStreakLambda(
    private val repo: TrainingRecordRepository,
    private val trainingType: Int,
    private val year: Int,
    private val month: Int
) {

    suspend operator fun invoke(scope: CoroutineScope): TrainingSummary {
        val monthRecords = withContext(Dispatchers.IO) { QueryMonthRecordsBlock(year, month, repo, trainingType)(this) }
        val sortedRecords = monthRecords.sortedWith(SortKeyComparator(2))

        var streak = 0
        if (sortedRecords.isNotEmpty()) {
            if (sortedRecords.isNotEmpty()) {
                // The time fields are zeroed so the calendar stands at today's midnight before
                // stepping back one day at a time.
                val day = Calendar.getInstance()
                day.set(Calendar.HOUR_OF_DAY, 0)

                day.set(Calendar.MINUTE, 0)
                day.set(Calendar.SECOND, 0)
                day.set(Calendar.MILLISECOND, 0)

                val midnight = day.time
                // Day keys use yyyy-MM-dd and are compared with record.date as plain strings, so
                // records must store their dates in this form.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                day.time = midnight

                // Count consecutive days, going back from today, that have a record
                outer@ while (true) {
                    val dayKey = dateFormat.format(day.time)
                    if (sortedRecords.isEmpty()) break
                    for (record in sortedRecords) {
                        if (record.date == dayKey) {
                            streak++
                            day.add(Calendar.DAY_OF_MONTH, -1)
                            continue@outer
                        }
                    }
                    // A day with no record ends the loop. With records for today and yesterday but
                    // not the day before, streak is 2. With no record today, it stays 0.
                    break
                }

            }
        }
        return TrainingSummary(trainingType, year, month, monthRecords.size, streak)
    }
}
