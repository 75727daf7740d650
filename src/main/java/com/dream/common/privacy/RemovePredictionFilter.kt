package com.dream.common.privacy

import androidx.room.CaseFunction1
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up work launched once consent is given: with no policy-link request in the app, the agreement
 * pages use the links cached under "PRIVACY_POLICY" (the fallback of CaseFunction1 case 7).
 */
class RemovePredictionFilter(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CaseFunction1(7).invoke("")
    }
}
