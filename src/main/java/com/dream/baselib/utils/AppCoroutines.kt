/*
 * Holds the app-wide Context and a lazily made main-thread Handler, and launches work in
 * process-long supervisor scopes. Failures in launched coroutines are only printed, and each scope
 * is built on first use.
 */
package com.dream.baselib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AppCoroutines {
    /**
     * This must be assigned before anything reads it, such as the USB receiver code, or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var globalContext: Context

    /** Handler of the main thread, made on first use. */
    val lazyMainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    fun launch(
        isCpu: Boolean = false,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        action: suspend CoroutineScope.() -> Unit
    ) {
        (if (isCpu) scopeDefault else ioScope).launch(Dispatchers.Main, start) { action() }
    }


    private val mainScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler) }

    private val ioScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler) }

    private val scopeDefault: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler) }

    /**
     * Because the scopes use SupervisorJob, one failed child is printed here without cancelling
     * its siblings.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
}
