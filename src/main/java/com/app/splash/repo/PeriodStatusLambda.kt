/*
 * Classifies a date as a PeriodStatus: two record checks run on the IO dispatcher, then the date's
 * own record type decides.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menstrual.model.PeriodStatus
import app.menstrual.model.RecordType

/**
 * Determine the [PeriodStatus] for [date].
 */
class PeriodStatusLambda(
    private val repository: MenstrualRepository,
    private val date: String
) {
    suspend operator fun invoke(): PeriodStatus {
        if (!withContext(Dispatchers.IO) { HasMenstrualFlagLambda(repository)() }) {
            return PeriodStatus.NOT_IN_PERIOD
        }
        // Dates one to nine days after the latest actual menstrual record count as in period.
        if (withContext(Dispatchers.IO) { IsNearFlaggedPeriodLambda(repository, date)() }) {
            return PeriodStatus.IN_PERIOD
        }
        // The first record matching the date decides; no match or an unlisted type gives
        // NOT_IN_PERIOD.
        return when (repository.records.firstOrNull { it.date == date }?.type) {
            RecordType.MENSTRUAL -> PeriodStatus.IN_PERIOD
            RecordType.PREDICTED, RecordType.PREDICTED_MENSTRUAL -> PeriodStatus.PREDICTED_PERIOD
            RecordType.OVULATION -> PeriodStatus.OVULATION_PERIOD
            RecordType.FERTILE -> PeriodStatus.FERTILE
            else -> PeriodStatus.NOT_IN_PERIOD
        }
    }
}
