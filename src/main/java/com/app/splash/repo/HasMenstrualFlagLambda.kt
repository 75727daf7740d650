/*
 * Reports whether any repository record is an actual MENSTRUAL record, whatever its date; false
 * when there are no records.
 */
package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import app.menstrual.model.RecordType

class HasMenstrualFlagLambda(
    private val repository: MenstrualRepository
) {
    suspend operator fun invoke(): Boolean = repository.records.any {
        it.type == RecordType.MENSTRUAL && it.isActual
    }
}
