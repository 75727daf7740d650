/*
 * Acts as a predicate over menstrual records that also appends each accepted record's date to the
 * caller's matchedDates list, so one filtering pass also gathers the matching dates.
 */
package com.app.splash.repo

import app.menstrual.model.MenstrualRecord
import app.menstrual.model.RecordType
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import java.text.SimpleDateFormat
import java.util.Date

class DateRangeFilter(
    private val dateFormat: SimpleDateFormat,
    private val lowerBound: Date,
    private val upperBound: Date,
    private val dateUtil: MenstrualRepository.Companion,
    private val referenceDate: String,
    private val matchedDates: MutableList<String>
) : (MenstrualRecord) -> Boolean {

    override fun invoke(record: MenstrualRecord): Boolean {
        // The && chain short-circuits, so dates are parsed only for non-actual MENSTRUAL records.
        // An unparseable date then throws from parse and is not caught here.
        val result = (record.type == RecordType.MENSTRUAL
                && !record.isActual
                && dateFormat.parse(record.date).after(lowerBound)
                && (dateFormat.parse(record.date) >= upperBound)
                && dateUtil.daysBetween(referenceDate, record.date) < 10)

        if (result) matchedDates.add(record.date)
        return result
    }
}
