package com.dream.baselib.utils

import com.bytedance.applog.aggregation.DispatchingRunnable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

/**
 * Local file log of the ad flow: write() queues a line, a daemon thread (DispatchingRunnable task 4) takes the lines
 * and appends them to files/local_log.txt.
 */
class FileLogger private constructor() {
    val queue = LinkedBlockingQueue<String>()

    init {
        Thread(DispatchingRunnable(this, 4), "LocalFileLogger").apply { isDaemon = true }.start()
    }

    fun write(tag: String, msg: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        queue.offer("$time $tag: $msg")
    }

    companion object {
        @JvmStatic
        val instance: FileLogger by lazy { FileLogger() }

        @JvmStatic
        fun writeLine(logger: FileLogger, line: String) {
            File(AppCoroutines.globalContext.filesDir, "local_log.txt").appendText(line + "\n")
        }
    }
}
