/*
 * Suspends until a USB_STATE broadcast arrives, then resumes with CONNECTED or DISCONNECTED read
 * from its "connected" extra. A new receiver replaces any one already registered and passes each
 * broadcast on to it. UsbStateCallback resumes the caller and unregisters the receiver, and
 * cancelling the coroutine also unregisters it.
 */
package com.dream.baselib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import app.common.util.CommonUtils
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun registerUsbReceiver(): UsbState = suspendCancellableCoroutine { continuation ->
    val onUsbStateChanged = UsbStateCallback(continuation)

    CommonUtils.Companion.run {
        val context = AppCoroutines.globalContext.apply {
            val hasUsbHost = packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            logDebugWithTag("UsbUtils", "hasSystemFeature:  $hasUsbHost")

            getMtpMode()
        }

        // Stops a second call from registering a duplicate receiver: the registered one is swapped
        // for a receiver that also passes each broadcast on to it, so both callers hear the state.
        val replaced = usbReceiver.takeIf { usbReceiverRegistered }
        if (usbReceiverRegistered) {
            logDebugWithTag("UsbUtils", "USB广播接收器已注册")
            // The old receiver is unregistered before the new one is registered, so only one
            // receiver is live at a time.
            unregisterUsbReceiver(context)
        }

        try {
            usbReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    replaced?.onReceive(context, intent)
                    val connected = intent.getBooleanExtra("connected", false)
                    // A missing "connected" extra counts as DISCONNECTED.
                    onUsbStateChanged(if (connected) UsbState.CONNECTED else UsbState.DISCONNECTED)
                }
            }

            // 注册接收器
            IntentFilter().apply {
                addAction("android.hardware.usb.action.USB_STATE")
            }.let {
                context.registerReceiver(usbReceiver, it)
            }

            // The flag is set only after registerReceiver returns. If registration throws, the
            // failure is just logged, and the caller stays suspended until it is cancelled.
            usbReceiverRegistered = true
            logDebugWithTag("UsbUtils", "USB广播接收器注册成功")
        } catch (e: Exception) {
            logErrorWithTag("UsbUtils", "注册USB广播接收器失败: $e")
        }
    }

    continuation.invokeOnCancellation { CommonUtils.unregisterUsbReceiver(AppCoroutines.globalContext) }
}
