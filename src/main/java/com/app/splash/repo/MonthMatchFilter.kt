package com.app.splash.repo

import app.menstrual.model.MenstrualRecord
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.EmptyCoroutineContext

// Matches records that are not actual entries and fall in the given year and month.
class MonthMatchFilter(
    val scope: CoroutineScope,
    val calendar: Calendar,
    val format: SimpleDateFormat,
    val year: Int,
    val month: Int
) : (MenstrualRecord) -> Boolean {

    /**
     * Same match over a calendar of its own (month compared 0-based, as Calendar.MONTH);
     * cycleManager and cycleLengthThreshold are not read.
     */
    constructor(
        cycleManager: MenstrualRepository.Companion,
        dateFormat: SimpleDateFormat,
        year: Int,
        month: Int,
        cycleLengthThreshold: Int
    ) : this(CoroutineScope(EmptyCoroutineContext), Calendar.getInstance(), dateFormat, year, month)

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
