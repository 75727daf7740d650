package com.dream.common.privacy

import androidx.room.O0Oo0u169O0Oo0uc92u169_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up work launched once consent is given: with no policy-link request in the app, the agreement
 * pages use the links cached under "PRIVACY_POLICY" (the fallback of O0Oo0u169O0Oo0uc92u169_2 case 7).
 */
class RemovePredictionFilter(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        O0Oo0u169O0Oo0uc92u169_2(7).invoke("")
    }
}
