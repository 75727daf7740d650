package com.dream.baselib.utils

import android.content.IntentFilter
import android.content.pm.PackageManager
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun registerUsbReceiver(): UsbState = suspendCancellableCoroutine { continuation ->
    val onUsbStateChanged = UsbStateCallback(continuation)

    Logger2.Core.run {
        val context = AppCoroutines.globalContext.apply {
            val hasUsbHost = packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            logWithTag("UsbUtils", "hasSystemFeature:  $hasUsbHost")

            getMtpMode()
        }

        // Stops a second call from registering a duplicate receiver.
        if (usbReceiverRegistered) {
            logWithTag("UsbUtils", "USB广播接收器已注册")
            return@run
        }

        try {
            usbReceiver = `UsbUtils$registerUsbReceiver$1`(onUsbStateChanged)

            // 注册接收器
            IntentFilter().apply {
                addAction("android.hardware.usb.action.USB_STATE")
            }.let {
                context.registerReceiver(usbReceiver, it)
            }

            // The flag is set only after registerReceiver returns. If registration fails it stays
            // false, so a later call can try again.
            usbReceiverRegistered = true
            logWithTag("UsbUtils", "USB广播接收器注册成功")
        } catch (e: Exception) {
            logErrorWithTag("UsbUtils", "注册USB广播接收器失败: $e")
        }
    }

    continuation.invokeOnCancellation(UsbCancelHandler)
}
