package com.app.splash.repo

import app.menstrual.model.MenstrualRecord
import java.text.SimpleDateFormat
import java.util.Calendar

class MonthMatchFilter(
    cycleManager: MenstrualCycleManager,
    private val dateFormat: SimpleDateFormat,
    private val year: Int,
    private val month: Int,
    private val cycleLengthThreshold: Int
) : (MenstrualRecord) -> Boolean {

    override fun invoke(record: MenstrualRecord): Boolean {
        // Actual records never match.
        if (record.isActual) return false
        val cal = Calendar.getInstance().apply { time = dateFormat.parse(record.date)!! }
        // month is compared with Calendar.MONTH, which is zero-based, so January is 0.
        return (cal.get(Calendar.YEAR) == year
                && cal.get(Calendar.MONTH) == month)
    }
}
