package app.common.util

import android.content.Context
import java.io.File

/** Runs once after CommonUtils.initialize: when asked, uploads the crash reports kept from earlier runs and deletes each one sent. */
class InitTask(private val context: Context, private val mode: Int, private val uploadSaved: Boolean) : Runnable {
    override fun run() {
        if (!uploadSaved) return
        val files = File(context.filesDir, "CrashLogJava").listFiles() ?: return
        for (file in files) {
            if (!file.name.endsWith(".npth")) continue
            val result = CommonUtils.getCommonResponse(CrashMonitor.CRASH_URL, file.readText(), true)
            if (result.code == 0) file.delete()
        }
    }
}
