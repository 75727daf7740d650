/*
 * Tests menstrual records against targetDate in one of two modes fixed at construction. Plain mode
 * accepts non-actual MENSTRUAL records that are 1 to 10 days out by daysBetween. Trend mode
 * accepts the actual MENSTRUAL record on targetDate, or non-actual records whose day count falls
 * in a per-type window.
 */
package com.app.splash.repo

import app.menstrual.model.MenstrualRecord
import app.menstrual.model.RecordType
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import java.text.SimpleDateFormat
import java.util.Locale

class TypeMatchFilter private constructor(
    private val cycleManager: MenstrualRepository.Companion,
    private val targetDate: String,
    val trendTarget: Boolean
) : (MenstrualRecord) -> Boolean {

    constructor(cycleManager: MenstrualRepository.Companion, targetDate: String) : this(cycleManager, targetDate, false)

    /**
     * The same arguments in swapped order select trend mode. Argument order alone decides the
     * mode.
     */
    constructor(targetDate: String, cycleManager: MenstrualRepository.Companion) : this(cycleManager, targetDate, true)

    override operator fun invoke(record: MenstrualRecord): Boolean {
        val result = if (trendTarget) {
            if (record.date == targetDate && record.type == RecordType.MENSTRUAL && record.isActual) true
            else if (!record.isActual) {
                try {
                    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                    // Both dates must parse, otherwise the record does not match
                    val start = fmt.parse(targetDate)!!
                    val recordDate = fmt.parse(record.date)!!
                    val diffDays = cycleManager.daysBetween(targetDate, record.date)

                    when (record.type) {
                        // The windows are half-open: 10 days counts as OVULATION, not MENSTRUAL,
                        // and 33 matches no type.
                        RecordType.MENSTRUAL -> diffDays in 1 until 10
                        RecordType.OVULATION -> diffDays in 10 until 20
                        RecordType.PREDICTED_MENSTRUAL -> diffDays in 28 until 33
                        else -> false
                    }
                } catch (e: Exception) {
                    false
                }
            } else false
        } else {
            if (record.type != RecordType.MENSTRUAL || record.isActual) false
            else {
                val diffDays = cycleManager.daysBetween(targetDate, record.date)
                // Covers 1 through 10 days. Here daysBetween is outside any try, so its exceptions
                // reach the caller.
                diffDays in 1 until 11
            }
        }
        return result
    }
}
