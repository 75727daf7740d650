/*
 * Resumes the waiting coroutine with the first delivered state. Every call also unregisters the
 * receiver.
 */
package com.dream.baselib.utils

import app.common.util.CommonUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UsbStateCallback(private val continuation: CancellableContinuation<UsbState>) : (UsbState) -> Unit {
    override fun invoke(state: UsbState) {
        // This guard stops a second broadcast or a late cancellation from resuming the
        // continuation twice.
        if (continuation.isActive) {
            continuation.resume(state)
        }
        CommonUtils.unregisterUsbReceiver(AppCoroutines.globalContext)
    }
}
