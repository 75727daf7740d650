package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
/**
 * Whether a completed cycle has [date] as its end date.
 */
class HasFlaggedEntryOnDateLambda(
    private val repository: MenstrualRepository,
    private val date: String
) {
    /**
     * Cycles not yet complete never match, even with a matching endDate.
     */
    suspend operator fun invoke(): Boolean = repository.cycles.any {
        it.endDate == date && it.isComplete
    }
}
