package com.app.splash.repo

import app.menstrual.model.MenstrualRecord
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar

// Matches records that are not actual entries and fall in the given year and month.
class MonthMatchFilter(
    val scope: CoroutineScope,
    val calendar: Calendar,
    val format: SimpleDateFormat,
    val year: Int,
    val month: Int
) : (MenstrualRecord) -> Boolean {
    override fun invoke(record: MenstrualRecord): Boolean {
        // Actual entries never match, so a removeAll with this filter only drops non-actual
        // records.
        if (record.isActual) return false
        // The shared calendar is overwritten on every call. An unparsable date throws and aborts
        // the caller's removeAll.
        calendar.time = format.parse(record.date)!!
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
    }
}
