/*
 * Undoes a period start on the given date. It needs an actual menstrual record on that date and an
 * open cycle starting there, then drops both and saves. It returns false if either is missing or
 * anything throws.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.RecordType

suspend fun MenstrualRepository.cancelPeriodStart(date: String): Boolean {
    return try {
        val record = records.firstOrNull { it.date == date && it.type == RecordType.MENSTRUAL && it.isActual }
        if (record != null) {
            val cycle = cycles.firstOrNull { it.startDate == date && !it.isComplete }
            if (cycle != null) {
                cycles.removeAll { it.id == cycle.id }
                // Every menstrual record on the date is removed, not only the actual one matched
                // above.
                records.removeAll { it.date == date && it.type == RecordType.MENSTRUAL }
                MenstrualRepository.save(this)
                return true
            } else {
                return  false
            }
        } else {
            return  false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
