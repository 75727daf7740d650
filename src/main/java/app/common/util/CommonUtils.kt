/*
 * Gathers static helpers in one companion: Logger wrappers gated by a switch, reflection probes
 * for device ROM type and optional classes, coroutine, channel and flow helpers, and an HTTP POST
 * path. That path runs getCommonResponse, then postData, which may gzip or deflate bodies over 128
 * bytes and may add an encrypt=true query, then doPost, readStream and parseResponse. Along the
 * way, failures become an HttpResult.ExceptionReporter with a numeric code instead of being
 * thrown. The mutable flags in the companion are shared across the process. Only initialize
 * changes its flag under a lock; the MIUI and USB flags are read and written without one.
 */
package app.common.util

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.embedapplog.util.TTEncryptUtils
import com.dradedor.ydjkb.R
import com.bytedance.zw.wc.dw.CompressType
import com.orhanobut.logger.Logger

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Executor
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DateFormatHelper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

import org.json.JSONException
import org.json.JSONObject

/**
 * Only the companion holds working code; the one abstract member, dispatchEvent, is left to
 * subclasses and is not called from the companion.
 */
abstract class CommonUtils {

    abstract fun dispatchEvent(eventType: Int)
    companion object {

        // Read by the eight Logger wrappers below; when it is false they return without touching
        // Logger. It is a plain field, not volatile, so a change made on one thread may not be
        // seen at once by other threads.
        @JvmField
        var logEnabled: Boolean = true

        @JvmStatic
        fun logDebug(message: String) {
            if (logEnabled) {
                // The explicit empty vararg array selects the message-plus-arguments form of
                // Logger.d with no arguments.
                Logger.d(message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun logError(message: String) {
            if (logEnabled) {
                Logger.e(message)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(message: String, t: Throwable) {
            if (logEnabled) {
                Logger.e(t, message)
            }
        }

        @JvmStatic
        fun logWarn(message: String) {
            if (logEnabled) {
                Logger.w(message)
            }
        }

        @JvmStatic
        fun logDebugWithTag(tag: String, message: String) {
            if (logEnabled) {
                // Logger.t applies its tag to the log call chained onto it, which is why tag and
                // level are set in one expression.
                Logger.t(tag).d(message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun logErrorWithTag(tag: String, message: String) {
            if (logEnabled) {
                Logger.t(tag).e(message)
            }
        }

        @JvmStatic
        fun logWarnWithTag(tag: String, message: String) {
            if (logEnabled) {
                Logger.t(tag).w(message)
            }
        }

        @JvmStatic
        fun logErrorWithTagAndThrowable(tag: String, message: String, t: Throwable) {
            if (logEnabled) {
                Logger.t(tag).e(t, message)
            }
        }

        @JvmStatic
        fun isClassAvailable(path: String): Boolean {
            // Class.forName also runs the static initializer. A class that exists but fails to
            // initialize therefore reports false, the same as a missing one, because runCatching
            // catches Errors too.
            return runCatching { Class.forName(path) }.isSuccess
        }

        // Needs a no-argument constructor; setting isAccessible also allows private ones. Any
        // failure is logged under the ReflectUtils tag and gives null, so callers see only an
        // instance or null. That covers a missing class, a missing constructor, or a constructor
        // that throws.
        @JvmStatic
        fun reflecConstructorObj(path: String): Any? {
            val result = runCatching {
                val constructor = Class.forName(path).getDeclaredConstructor()
                constructor.isAccessible = true
                constructor.newInstance()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                logDebugWithTag("ReflectUtils", "reflecConstructorObj: 类 $path 失败 $e ")
            }
            return result.getOrNull()
        }
        
        /**
         * 显示图片并隐藏文字
         * @param imageView 要显示的ImageView
         * @param textView 要隐藏的TextView
         */
        @JvmStatic
        fun showImageHideText(imageView: ImageView, textView: TextView?) {
            // The image always gets the same right-arrow drawable, whatever it showed before. With
            // a null textView, only the image step happens.
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.icon_arrow_right)
            
            // 隐藏文字
            textView?.visibility = View.GONE
        }

        /**
         * 检测当前设备是否为小米系统
         * 使用miui.os.Build反射类检测，结果会被缓存
         * @return true表示小米系统，false表示其他系统
         */
        @JvmStatic
        fun isMiuiOs(): Boolean {
            // miuiChecked turns true after the first probe, whatever the result. Later calls skip
            // the lookup and return the cached isMiui, which stays false when the class was
            // absent.
            if (!miuiChecked) {
                // 反射检测miui.os.Build类
                try {
                    // Only whether miui.os.Build exists matters; the loaded class is never used.
                    Class.forName("miui.os.Build")
                    isMiui = true
                    miuiChecked = true
                    return true
                } catch (e: Exception) {
                    miuiChecked = true
                }
            }
            return isMiui
        }

        /**
         * 注销USB广播接收器
         * @param context 上下文对象
         */
        @JvmStatic
        fun unregisterUsbReceiver(context: Context) {
            // Acts only when the flag says a receiver is registered and one is stored. usbReceiver
            // itself is kept after unregistering. If unregisterReceiver throws, the flag stays
            // true, so a later call tries again.
            if (usbReceiverRegistered) {
                // Copied into a local so that the null check and the unregister call see the same
                // value, even if the shared field changes between them.
                val receiver = usbReceiver
                if (receiver != null) {
                    try {
                        context.unregisterReceiver(receiver)
                        usbReceiverRegistered = false
                        logDebugWithTag("UsbUtils", "USB广播接收器注销成功")
                    } catch (e: Exception) {
                        logErrorWithTag("UsbUtils", "注销USB广播接收器失败: $e")
                    }
                }
            }
        }

        /**
         * 检测当前设备是否为华为系统
         * @param emuiVersion EMUI版本信息
         * @return true表示华为系统，false表示其他系统
         */
        @JvmStatic
        fun isHuaweiRom(emuiVersion: String?): Boolean {
            var emuiVersion = emuiVersion
            // The getprop lookup runs only when no version string is passed. A caller-supplied
            // value that fails the prefix test goes straight to the Build checks. Example:
            // "EmotionUI_10.0.0" lowercases to "emotionui_10.0.0" and returns true at once.
            if (emuiVersion == null || emuiVersion.isEmpty()) {
                emuiVersion = getEmuiVersion()
            }
            if (!emuiVersion.isNullOrEmpty() && emuiVersion.lowercase(Locale.getDefault()).startsWith("emotionui")) {
                return true
            }

            // Brand is checked before manufacturer; either one starting with "huawei" after
            // lowercasing is enough. Anything thrown while reading them falls through to false.
            try {
                var brand: String? = Build.BRAND
                if (brand != null && !brand.isEmpty() && brand.lowercase(Locale.getDefault()).startsWith("huawei")) {
                    return true
                }

                var manufacturer: String? = Build.MANUFACTURER
                if (manufacturer != null && !manufacturer.isEmpty() && manufacturer.lowercase(Locale.getDefault())
                        .startsWith("huawei")
                ) {
                    return true
                }
            } catch (e: Throwable) {
            }

            return false
        }

        /**
         * 输出调试日志
         * @param content 日志内容
         */
        @JvmStatic
        fun logGdtDebug(content: String) {
            // Gated by gdtDebugEnabled, not logEnabled, and written with android.util.Log under a
            // fixed tag instead of through Logger, so it follows its own switch. The thread name
            // goes on the first line and the content on the second.
            if (gdtDebugEnabled) {
                val threadInfo = "Thread name is：" + Thread.currentThread().name
                val debugLog = "$threadInfo\nContent is：$content"
                Log.i("GDT_ADN", debugLog)
            }
        }

        @JvmStatic
        fun detectHuaweiNavigation() {
            // The instance built on either path is thrown away, so these calls matter only for
            // what the constructors do. checkNotNull's IllegalStateException on a null result is
            // what leads into the catch.
            try {
                // Without an instance of the manager, control goes on to the AMap manager
                checkNotNull(reflecConstructorObj("com.dream.navigation.huawei.HuaweiNavigationManager"))
            } catch (e: Exception) {
                reflecConstructorObj("com.dream.navigation.amap.AmapNavigationManager")
            }
        }

        @JvmStatic
        fun detectAmapNavigation() {
            // Mirrors detectHuaweiNavigation with the two class names swapped. The fallback result
            // is not checked, so with both classes missing the method returns after two logged
            // failures.
            try {
                // Without an instance of the manager, control goes on to the Huawei manager
                checkNotNull(reflecConstructorObj("com.dream.navigation.amap.AmapNavigationManager"))
            } catch (e: Exception) {
                reflecConstructorObj("com.dream.navigation.huawei.HuaweiNavigationManager")
            }
        }

        /**
         * 获取当前设备的EMUI版本号
         * @return 成功返回版本号，失败返回null
         */
        @JvmStatic
        fun getEmuiVersion(): String? {
            // Runs the shell getprop command for ro.build.version.emui and keeps only the first
            // line of its output. null comes back when the process cannot start, when reading
            // throws, or when the command writes nothing.
            var process: Process? = null
            var bufferedReader: BufferedReader? = null
            var result: String? = null
            try {
                val propName = "ro.build.version.emui"
                process = Runtime.getRuntime().exec("getprop $propName")
                bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                result = bufferedReader.readLine()
                bufferedReader.close()
            } catch (ignored: Throwable) {
                // 获取失败返回null
            } finally {
                // 关闭资源
                DateFormatHelper.closeQuietly(bufferedReader)
            }
            return result
        }

        // Off by default; logGdtDebug reads it before writing anything.
        @JvmField
        var gdtDebugEnabled = false

        /**
         * 判断是否小米系统
         */
        @JvmField
        var isMiui = false

        // unregisterUsbReceiver reads this but never clears it after unregistering.
        @JvmField
        var usbReceiver: BroadcastReceiver? = null
        // unregisterUsbReceiver sets this back to false only after unregisterReceiver succeeds.
        @JvmField
        var usbReceiverRegistered = false
        @JvmField
        var miuiChecked = false
        // Read and set inside initialize's synchronized block, which makes initialize run its
        // setup once per process.
        @JvmField
        var initialized = false

        @JvmStatic
        fun getCommonResponse(u: String?, jsonStr: String?, needEnc: Boolean): HttpResult.ExceptionReporter {
            return try {
                if (!TextUtils.isEmpty(jsonStr) && !TextUtils.isEmpty(u)) {
                    val jsonBytes = jsonStr!!.toByteArray(Charset.defaultCharset())
                    postData(u, jsonBytes, CompressType.GZIP, needEnc)
                } else {
                    HttpResult.ExceptionReporter(201)
                }
            } catch (t: Throwable) {
                HttpResult.ExceptionReporter(t)
            }
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero and negative levels throw IllegalArgumentException; 1 and above pass.
            if (parallelism < 1) {
                throw java.lang.IllegalArgumentException(
                    "Expected positive parallelism level, but got $parallelism"
                )
            }
        }

        // Runs the handler for one element and folds any failure into the catchBlock accumulator,
        // so many elements can be handled with one exception at the end. With catchBlock null, a
        // failure is wrapped in a new RuntimeException that names the element. A non-null
        // catchBlock collects later failures through addSuppressed. When the handler does not
        // throw, catchBlock is returned unchanged.
        @JvmStatic
        fun callUndeliveredElementCatching(
            onUndeliveredElement: (Any?) -> Unit,
            element: Any?,
            catchBlock: RuntimeException?
        ): RuntimeException? {
            try {
                onUndeliveredElement(element)
            } catch (throwable: Throwable) {
                when {
                    catchBlock == null || catchBlock.cause === throwable -> return RuntimeException(
                        "Exception in undelivered element handler for $element", throwable
                    )
                    else -> catchBlock.addSuppressed(throwable)
                }
            }
            return catchBlock
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun callUndeliveredElement(onUndeliveredElement: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
            // Passing null starts a fresh accumulator, so at most one wrapped exception results.
            // It goes to the context's coroutine exception handling instead of being thrown to the
            // caller.
            val exception = callUndeliveredElementCatching(onUndeliveredElement, element, null)
            if (exception != null) {
                handleCoroutineException(context, exception)
            }
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun ensureActive(context: CoroutineContext) {
            // A context without a Job counts as active and nothing is thrown. Only a Job that is
            // no longer active, whether cancelled or completed, causes its cancellation exception
            // to be thrown.
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        // Each mask bit replaces one argument with a default: bit 1 sets the context to
        // EmptyCoroutineContext, bit 2 sets capacity to -3, and bit 4 sets overflow to SUSPEND.
        // Example: mask 6 keeps the given context but fuses with capacity -3 and SUSPEND. An
        // argument whose bit is clear must be non-null, or the !! throws NullPointerException.
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun fuseWithDefaults(
            flow: FusibleFlow<*>,
            context: CoroutineContext?,
            capacity: Int,
            onBufferOverflow: BufferOverflow?,
            mask: Int
        ): Flow<*> {
            return flow.fuse(
                if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                if ((mask and 2) != 0) -3 else capacity,
                if ((mask and 4) != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
            )
        }

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
            // The returned dispatcher runs each dispatched block on the given executor.
            return executor.asCoroutineDispatcher()
        }

        @JvmStatic
        fun getMtpMode(): String {
            // Reads sys.usb.config by calling SystemProperties.get(String) through reflection. The
            // Class object is passed as the receiver, which invoke ignores for a static method.
            // Any failure keeps the empty-string default, so a failed lookup looks the same as an
            // empty property.
            var mode = ""
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val value = systemProperties.getDeclaredMethod("get", String::class.java)
                    .invoke(systemProperties, "sys.usb.config")
                mode = value as String
                logDebugWithTag("UsbUtils", "getMtpMode: $mode ")
            } catch (e: Exception) {
                e.printStackTrace()
                logDebugWithTag("UsbUtils", "getMtpMode:  $e")
            }
            return mode
        }

        @JvmStatic
        fun getSegment(value: Any?): Any {
            // Only the CLOSED marker gets IllegalStateException. A null value fails at the !! with
            // NullPointerException instead, so callers must pass a real segment.
            if (value === CLOSED) {
                throw IllegalStateException("Does not contain segment")
            }
            return value!!
        }

        /** The marker that stands for "closed" in place of a segment. */
        private val CLOSED = Any()

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            // An identity check against the private marker, so an equals override on the value
            // plays no part.
            return value === CLOSED
        }

        @JvmStatic
        fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
            // Every CoroutineExceptionHandler that ServiceLoader finds on this class's loader sees
            // the exception. The exception is then always sent to the current thread's
            // uncaught-exception handler as well. A handler that throws does not stop the loop:
            // its failure is reported at once, wrapped with the original attached as suppressed,
            // unless it rethrew the very same exception.
            val handlers = ServiceLoader.load(
                CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader
            ).toList()
            for (handler in handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    val toReport: Throwable
                    if (exception === t) {
                        toReport = exception
                    } else {
                        toReport = RuntimeException("Exception while trying to handle coroutine exception", t)
                        toReport.addSuppressed(exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, toReport)
                }
            }
            try {
                // The context's string form is attached as a suppressed exception so the report
                // shows where the failure happened. Any failure of addSuppressed is ignored so the
                // final report still goes out.
                exception.addSuppressed(RuntimeException(context.toString()))
            } catch (e: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun inlineListPlus(holder: Any?, element: Any?): Any? {
            if (holder == null) {
                return element
            }
            if (holder is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (holder as ArrayList<Any?>).add(element)
                return holder
            }
            val list = ArrayList<Any?>(4)
            list.add(holder)
            list.add(element)
            return list
        }

        @JvmStatic
        fun systemPropWithDefaults(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int): Int {
            return systemProp(
                propertyName,
                defaultValue.toLong(),
                (if ((mask and 4) != 0) 1 else minValue).toLong(),
                (if ((mask and 8) != 0) Int.MAX_VALUE else maxValue).toLong()
            ).toInt()
        }

        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value: String? = null
            try {
                value = System.getProperty(propertyName)
            } catch (e: SecurityException) {
            }
            var result = defaultValue
            if (value != null) {
                result = value.toLongOrNull()
                    ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
                if (minValue > result || result > maxValue) {
                    throw IllegalStateException(
                        "System property '$propertyName' should be in range $minValue..$maxValue, but is '$result'"
                    )
                }
            }
            return result
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun startUndispatchedOrReturn(
            coroutine: Continuation<*>,
            receiver: Any?,
            block: Function2<*, *, *>
        ): Any? {
            // The block runs on the current thread. Its result is COROUTINE_SUSPENDED when it
            // suspended, otherwise its value; anything it throws goes to the caller.
            return (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
        }

        @JvmStatic
        fun parseResponse(bytes: ByteArray?): HttpResult.ExceptionReporter {
            if (bytes != null && bytes.isNotEmpty()) {
                val body = String(bytes, Charset.forName("utf-8"))
                return try {
                    if (JSONObject(body).length() > 0) {
                        val response = HttpResult.ExceptionReporter()
                        response.code = 0
                        response
                    } else {
                        HttpResult.ExceptionReporter(204, body)
                    }
                } catch (e: JSONException) {
                    HttpResult.ExceptionReporter(204, body)
                }
            }
            return HttpResult.ExceptionReporter(203)
        }

        @JvmStatic
        suspend fun withContextUndispatched(
            newContext: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: suspend (Any?) -> Any?
        ): Any? = withContext(newContext) {
            // The block runs in the new context; the caller's context is back once it returns or
            // throws.
            block(value)
        }

        @JvmStatic
        suspend fun yieldCoroutine() {
            kotlinx.coroutines.yield()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun postData(
            url: String?,
            data: ByteArray?,
            compressType: CompressType?,
            encrypt: Boolean
        ): HttpResult.ExceptionReporter {
            // A null url gives 201 before any other work; null data is sent as an empty body.
            if (url == null) {
                return HttpResult.ExceptionReporter(201)
            }
            var requestUrl: String = url
            val input = data ?: ByteArray(0)
            val length = input.size
            var body: ByteArray? = input
            var contentEncoding: String? = null
            // Compression applies only above 128 bytes, so a 128-byte body goes out unchanged with
            // no Content-Encoding, while a 129-byte body with GZIP chosen is compressed. If
            // writing into the gzip stream fails, body becomes null and the check below returns
            // 202.
            if (CompressType.GZIP == compressType && length > 128) {
                val byteStream = ByteArrayOutputStream(8192)
                val gzipStream: OutputStream = GZIPOutputStream(byteStream)
                var compressed = true
                try {
                    gzipStream.write(input)
                } catch (e: Throwable) {
                    compressed = false
                }
                // Closing the gzip stream writes its trailer into byteStream, so the bytes must be
                // taken only after this close.
                gzipStream.close()
                body = if (compressed) byteStream.toByteArray() else null
                contentEncoding = "gzip"
            } else if (CompressType.DEFLATER == compressType && length > 128) {
                val byteStream = ByteArrayOutputStream(8192)
                val deflater = Deflater()
                deflater.setInput(input)
                deflater.finish()
                val buffer = ByteArray(8192)
                // Each deflate call fills at most the 8 KB buffer and returns how many bytes it
                // produced. The loop drains output until finished() turns true, which the earlier
                // finish() makes possible. end() then frees the deflater's native memory.
                while (!deflater.finished()) {
                    byteStream.write(buffer, 0, deflater.deflate(buffer))
                }
                deflater.end()
                body = byteStream.toByteArray()
                contentEncoding = "deflate"
            }
            if (body == null) {
                return HttpResult.ExceptionReporter(202)
            }
            var contentType = "application/json; charset=utf-8"
            // With encrypt set, the body is passed to TTEncryptUtils.a, and only a non-null result
            // changes anything. That result becomes the body, encrypt=true is appended to the
            // query with ? or & as needed, and Content-Type switches to the octet-stream form.
            // When the result is null, the original body and JSON type are sent, still with
            // doPost's flag true.
            if (encrypt) {
                val encrypted = TTEncryptUtils.a(body, body.size)
                if (encrypted != null) {
                    // Parsing the url here can throw MalformedURLException, an IOException, which
                    // leaves postData as its declared exception. Example: a url without a query
                    // gains "?encrypt=true", while one ending in "?a=1" gains "&encrypt=true".
                    if (TextUtils.isEmpty(URL(requestUrl).query)) {
                        if (!requestUrl.endsWith("?")) {
                            requestUrl += "?"
                        }
                    } else if (!requestUrl.endsWith("&")) {
                        requestUrl += "&"
                    }
                    requestUrl += "encrypt=true"
                    contentType = "application/octet-stream;tt-data=a"
                    body = encrypted
                }
                return doPost(requestUrl, body, contentType, contentEncoding, true)
            }
            return doPost(requestUrl, body, "application/json; charset=utf-8", contentEncoding, false)
        }

        @JvmStatic
        fun initialize(
            context: Context?,
            initConfig: InitConfig?,
            reportCrash: Boolean,
            installCrashHandler: Boolean,
            initTaskFlag: Boolean
        ) {
            synchronized(CommonUtils::class.java) {
                if (initialized) {
                    return
                }
                var appContext = context ?: throw IllegalArgumentException("context must be not null.")
                if (appContext !is Application) {
                    appContext = appContext.applicationContext
                }
                AppGlobals.startTime = System.currentTimeMillis()
                AppGlobals.appContext = appContext
                val config = SdkCore.Config()
                config.context = appContext
                config.initConfig = initConfig
                AppGlobals.config = config
                SdkEnv.Holder.init(appContext)
                // Either flag alone installs the crash handler, but only reportCrash attaches a
                // CrashListener. A handler already held in CrashHandler.instance is reused instead
                // of building another.
                if (reportCrash || installCrashHandler) {
                    if (CrashMonitor.CrashHandler.instance == null) {
                        val handler = CrashMonitor.CrashHandler()
                        val otherHandlers = HashSet<Thread.UncaughtExceptionHandler>()
                        handler.otherHandlers = otherHandlers
                        handler.timestamp = -1L
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // The previous default handler is kept so that it stays reachable. It goes
                        // into handler.defaultHandler when that slot is empty, or otherwise into
                        // otherHandlers.
                        if (defaultHandler !== handler) {
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                            if (handler.defaultHandler == null) {
                                handler.defaultHandler = defaultHandler
                            } else {
                                otherHandlers.add(defaultHandler)
                            }
                        }
                        CrashMonitor.CrashHandler.instance = handler
                    }
                    val handler = CrashMonitor.CrashHandler.instance
                    if (reportCrash) {
                        handler!!.listener = CrashMonitor.CrashListener(appContext)
                    }
                }
                // initialized is set before the InitTask is posted. If getWorkerHandler returns
                // null the task is never posted, but initialize will still not run again.
                initialized = true
                ads.AdUtils.getWorkerHandler()?.post(InitTask(appContext, 0, initTaskFlag))
            }
        }

        @JvmStatic
        fun doPost(
            url: String,
            data: ByteArray,
            contentType: String?,
            contentEncoding: String?,
            encrypted: Boolean
        ): HttpResult.ExceptionReporter {
            var gzipStream: GZIPInputStream? = null
            var connection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                val headers: List<Pair<String, String>?> = LinkedList()
                val requestUrl: URL
                if (encrypted) {
                    TextUtils.isEmpty(url)
                    requestUrl = URL(url)
                } else {
                    requestUrl = URL(url)
                }
                connection = requestUrl.openConnection() as HttpURLConnection
                if (encrypted && !headers.isEmpty()) {
                    for (pair in headers) {
                        if (pair != null) {
                            connection.setRequestProperty(pair.first, pair.second)
                        }
                    }
                }
                // doOutput allows a request body. With an empty data array the output stream is
                // never opened, and the request goes out when responseCode is read.
                connection.doOutput = true
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType)
                }
                if (contentEncoding != null) {
                    connection.setRequestProperty("Content-Encoding", contentEncoding)
                }
                connection.setRequestProperty("Accept-Encoding", "gzip")
                connection.requestMethod = "POST"
                if (data.size > 0) {
                    var outputStream: DataOutputStream? = null
                    try {
                        outputStream = DataOutputStream(connection.outputStream)
                        outputStream.write(data)
                        outputStream.flush()
                    } finally {
                        DateFormatHelper.closeQuietly(outputStream)
                    }
                }
                // Reading responseCode sends the request and waits for the reply. For error
                // statuses, getInputStream would throw, so the non-200 path returns before
                // touching it.
                val responseCode = connection.responseCode
                if (responseCode != 200) {
                    val result = HttpResult.ExceptionReporter(206, "http response code $responseCode")
                    try {
                        connection.disconnect()
                    } catch (e: Exception) {
                    }
                    return result
                }
                inputStream = connection.inputStream
                val responseBytes = if (!"gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                    readStream(inputStream)
                } else {
                    try {
                        gzipStream = GZIPInputStream(inputStream)
                        readStream(gzipStream)
                    } finally {
                        DateFormatHelper.closeQuietly(gzipStream)
                    }
                }
                val result = parseResponse(responseBytes)
                try {
                    connection.disconnect()
                } catch (e: Exception) {
                }
                DateFormatHelper.closeQuietly(inputStream)
                return result
            } catch (e: Throwable) {
                try {
                    return HttpResult.ExceptionReporter(e)
                } finally {
                    if (connection != null) {
                        try {
                            connection.disconnect()
                        } catch (e1: Exception) {
                        }
                    }
                    DateFormatHelper.closeQuietly(inputStream)
                }
            }
        }

        @JvmStatic
        fun submitReport(content: String?) {
            // Null content does nothing. The CrashReportWorker singleton is created with
            // double-checked locking on its class, so concurrent reports create only one. The
            // ReportTask then goes to CrashReportWorker.executor, and when that executor is null
            // the report is dropped without any log.
            if (content != null) {
                if (com.bytedance.zw.u.zw.wc.CrashReportWorker.instance == null) {
                    synchronized(com.bytedance.zw.u.zw.wc.CrashReportWorker::class.java) {
                        if (com.bytedance.zw.u.zw.wc.CrashReportWorker.instance == null) {
                            com.bytedance.zw.u.zw.wc.CrashReportWorker.instance =
                                com.bytedance.zw.u.zw.wc.CrashReportWorker()
                        }
                    }
                }
                val task = CrashMonitor.ReportTask(content)
                com.bytedance.zw.u.zw.wc.CrashReportWorker.executor?.execute(task)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStream(stream: InputStream): ByteArray {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (true) {
                val read = stream.read(buffer)
                if (-1 == read) {
                    break
                }
                output.write(buffer, 0, read)
            }
            stream.close()
            try {
                return output.toByteArray()
            } finally {
                DateFormatHelper.closeQuietly(output)
            }
        }

        @JvmStatic
        fun createJob(): Job {
            return Job(null)
        }

        @JvmStatic
        fun createRootJob(): Job {
            return kotlinx.coroutines.SupervisorJob(null)
        }

        @JvmStatic
        fun <E> createChannel(
            capacity: Int,
            onBufferOverflow: BufferOverflow?,
            mask: Int
        ): Channel<E> {
            // Mask bit 1 forces capacity 0 and bit 2 forces SUSPEND; the capacity then picks the
            // channel. -2 gives Channel(Channel.BUFFERED), or one slot with the given overflow
            // when that is not SUSPEND. -1 gives one slot with DROP_OLDEST and rejects any other
            // overflow. 0 gives a rendezvous channel under SUSPEND, else one slot. Int.MAX_VALUE
            // gives unlimited. Example: capacity 0 with DROP_LATEST gives Channel(1, DROP_LATEST).
            val size = if ((mask and 1) != 0) 0 else capacity
            val overflow: BufferOverflow = if ((mask and 2) != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
            return when (size) {
                -2 -> if (overflow == BufferOverflow.SUSPEND) {
                    Channel(Channel.BUFFERED)
                } else {
                    Channel(1, overflow)
                }
                -1 -> {
                    if (overflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Channel(1, BufferOverflow.DROP_OLDEST)
                }
                0 -> if (overflow == BufferOverflow.SUSPEND) {
                    Channel(0)
                } else {
                    Channel(1, overflow)
                }
                Int.MAX_VALUE -> Channel(Channel.UNLIMITED)
                else -> if (overflow == BufferOverflow.SUSPEND) {
                    // Any other capacity, positive or an unhandled negative, is passed straight to
                    // Channel, which decides whether that value is accepted.
                    Channel(size)
                } else {
                    Channel(size, overflow)
                }
            }
        }
    }
}
