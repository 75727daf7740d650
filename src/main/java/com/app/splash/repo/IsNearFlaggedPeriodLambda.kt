package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.RecordType

/**
 * Returns true when [selectedDate] lies one to nine days after the date of
 * the latest flagged menstrual record.
 */
class IsNearFlaggedPeriodLambda(
    private val repository: MenstrualRepository,
    private val selectedDate: String
) {
    suspend operator fun invoke(): Boolean {
        // Picks the latest only if date strings sort in calendar order.
        val flaggedStart = repository.records
            .filter { it.type == RecordType.MENSTRUAL && it.isActual }
            .maxByOrNull { it.date } ?: return false
        val diff = MenstrualRepository.daysBetween(flaggedStart.date, selectedDate)
        // For a flag on day D, D+1 through D+9 match, not D.
        return diff in 1..9
    }
}
