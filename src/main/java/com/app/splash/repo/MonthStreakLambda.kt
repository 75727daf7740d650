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
        // Records are loaded on the IO dispatcher; the total count below includes every record,
        // not just the streak.
        val pool = withContext(Dispatchers.IO) { QueryMonthRecordsBlock(year, month, repo, trainingType)(this) }
        val sortedRecords = pool.sortedWith(SortKeyComparator(2))

        var streak = 0
        if (sortedRecords.isNotEmpty()) {
            if (sortedRecords.isNotEmpty()) {
                // The walk starts at today's midnight, not at year/month, so older months usually
                // give streak 0.
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.set(Calendar.HOUR_OF_DAY, 0)

                selectedCalendar.set(Calendar.MINUTE, 0)
                selectedCalendar.set(Calendar.SECOND, 0)
                selectedCalendar.set(Calendar.MILLISECOND, 0)

                val dateStr = selectedCalendar.time
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                selectedCalendar.time = dateStr

                // Count consecutive days, going back from today, that have a record
                outer@ while (true) {
                    val selectedPreviousDate = dateFormat.format(selectedCalendar.time)
                    if (sortedRecords.isEmpty()) break
                    // A match counts the day once, steps back a day and rescans, so duplicate
                    // dates add nothing. Records for today, yesterday and three days ago give
                    // streak 2.
                    for (iterator in sortedRecords) {
                        if (iterator.date == selectedPreviousDate) {
                            streak++
                            selectedCalendar.add(Calendar.DAY_OF_MONTH, -1)
                            continue@outer
                        }
                    }
                    // No record for the current day ends the streak.
                    break
                }

            }
        }
        return TrainingSummary(trainingType, year, month, pool.size, streak)
    }
}
