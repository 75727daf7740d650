package com.dream.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.jeremyliao.liveeventbus.LiveEventBus

/** Sent once after consent: checks whether the device looks like an emulator and posts it as "risk_event". */
class RiskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for")
        LiveEventBus.get<Boolean>("risk_event").post(emulator)
    }
}
