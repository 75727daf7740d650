package app.common.util

import android.content.Context
import org.json.JSONObject
import java.io.File

/** The crash SDK's uncaught-exception handling: report the crash, then hand it on. */
class CrashMonitor {
    class CrashHandler : Thread.UncaughtExceptionHandler {
        @JvmField
        var otherHandlers: HashSet<Thread.UncaughtExceptionHandler>? = null

        /** When the last crash was seen, -1 before any. */
        @JvmField
        var timestamp: Long = -1L

        @JvmField
        var defaultHandler: Thread.UncaughtExceptionHandler? = null

        @JvmField
        var listener: CrashListener? = null

        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            timestamp = System.currentTimeMillis()
            try {
                listener?.onCrash(thread, throwable)
            } catch (e: Throwable) {
            }
            otherHandlers?.forEach { it.uncaughtException(thread, throwable) }
            defaultHandler?.uncaughtException(thread, throwable)
        }

        companion object {
            @JvmField
            var instance: CrashHandler? = null
        }
    }

    /** Turns a crash into a report and submits it. */
    class CrashListener(private val context: Context) {
        fun onCrash(thread: Thread, throwable: Throwable) {
            val report = JSONObject()
            report.put("package", context.packageName)
            report.put("thread", thread.name)
            report.put("crash_time", System.currentTimeMillis())
            report.put("stack", android.util.Log.getStackTraceString(throwable))
            CommonUtils.submitReport(report.toString())
        }
    }

    /** Uploads one crash report; when the upload fails the report is kept in the crash folder. */
    class ReportTask(private val content: String) : Runnable {
        override fun run() {
            val result = CommonUtils.getCommonResponse(CRASH_URL, content, true)
            val context = AppGlobals.appContext ?: return
            if (result.code != 0) {
                val dir = File(context.filesDir, "CrashLogJava")
                dir.mkdirs()
                File(dir, "java_${System.nanoTime()}.npth").writeText(content)
            }
        }
    }

    companion object {
        const val CRASH_URL = "https://apmplus.volces.com/apm/collect/crash"
    }
}
