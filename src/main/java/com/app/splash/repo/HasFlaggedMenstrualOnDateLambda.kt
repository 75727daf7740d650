/*
 * Checks whether the repository holds a record on the given date that is a MENSTRUAL record marked
 * actual.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.RecordType

class HasFlaggedMenstrualOnDateLambda(
    private val repository: MenstrualRepository,
    private val date: String
) {
    suspend operator fun invoke(): Boolean = repository.records.any {
        it.date == date && it.type == RecordType.MENSTRUAL && it.isActual
    }
}
