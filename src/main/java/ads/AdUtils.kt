/*
 * Shared helpers for an ad module: typed reads and writes to an MMKV store, screen and unit
 * conversions, main-thread toasts, a lazily started background Handler thread, a device ROM
 * description built from system properties, AES-CBC encryption to Base64, and a POST to an
 * attribution service. Every preference helper goes through the single kvStore field, so that
 * field must be assigned before any of them is called. The worker thread is shared by all callers
 * and is created once, on the first request for its handler. The network and shell helpers block,
 * so they belong off the main thread.
 */
package ads

import app.common.util.CommonUtils
import com.dream.baselib.utils.AppCoroutines
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.DateFormatHelper

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Base64
import java.util.Locale
import java.util.zip.GZIPInputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONException
import org.json.JSONObject

object AdUtils {
    @JvmField
    var aesReady = false

    @JvmField
    var boolCache = false

    /** Debug switch: shows ad errors on screen (postToHandler) and picks the test server. */
    @JvmField
    var isDebug = false

    /**
     * Shared store behind every get and put helper here; each helper dereferences it with !!, so
     * calling one before it is assigned throws NullPointerException.
     */
    @JvmField
    var kvStore: MMKV? = null

    @JvmField
    var toast: Toast? = null

    /**
     * Volatile so the double-checked check in initWorker reads a fully published Handler without
     * taking the lock.
     */
    @JvmField
    @Volatile
    var workerHandler: Handler? = null

    @JvmField
    @Volatile
    var workerThread: HandlerThread? = null

    /**
     * The second argument is only the fallback returned when the key is absent; it is not written
     * back to the store.
     */
    @JvmStatic
    fun getBool(key: String, cached: Boolean): Boolean {
        return kvStore!!.decodeBool(key, cached)
    }

    @JvmStatic
    fun getInt(key: String, def: Int): Int {
        return kvStore!!.decodeInt(key, def)
    }

    @JvmStatic
    fun getLong(key: String, defLong: Long): Long {
        return kvStore!!.decodeLong(key, defLong)
    }

    @JvmStatic
    fun removeValueForKey(key: String) {
        kvStore!!.removeValueForKey(key)
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns its widthPixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // The default is returned when the key is missing, so a non-null default keeps the result
        // non-null.
        return kvStore!!.decodeString(key, defaultValue)!!
    }

    /**
     * Empty or unparsable text yields 0.0 instead of an exception: "" gives 0.0, "abc" gives 0.0,
     * and "2.5" gives 2.5.
     */
    @JvmStatic
    fun parseDoubleSafe(str: String): Double {
        try {
            return if (str.isEmpty()) 0.0 else str.toDouble()
        } catch (e: NumberFormatException) {
            return 0.0
        }
    }

    /**
     * Smart casts pick the matching typed encode overload; null and any type not listed (Short,
     * collections) are ignored without writing anything.
     */
    @JvmStatic
    fun putValue(key: String, value: Any?) {
        if (value is String) {
            kvStore!!.encode(key, value)
        } else if (value is Float) {
            kvStore!!.encode(key, value)
        } else if (value is Boolean) {
            kvStore!!.encode(key, value)
        } else if (value is Int) {
            kvStore!!.encode(key, value)
        } else if (value is Long) {
            kvStore!!.encode(key, value)
        } else if (value is Double) {
            kvStore!!.encode(key, value)
        } else if (value is ByteArray) {
            kvStore!!.encode(key, value)
        }
    }

    /**
     * Turns a current/goal pair given as strings into a rotation, with a full turn standing for
     * complete progress.
     */
    @JvmStatic
    fun animateProgressRotation(view: ImageView, currentValue: String, goalValue: String, duration: Long) {
        val current = parseDoubleSafe(currentValue)
        val goal = parseDoubleSafe(goalValue)
        // The ratio is clamped to 0..1 and a zero, negative or unparsable goal gives 0; for
        // example "30" of "120" is 0.25, which becomes 90 degrees.
        val progress = if (goal > 0) {
            (current.toFloat() / goal.toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        }
        val targetRotation = progress * 360f
        // Animating from the view's present rotation lets repeated calls continue smoothly from
        // wherever the last animation stopped.
        val animator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, targetRotation)
        animator.setDuration(duration)
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    @JvmStatic
    fun postToHandler(message: String) {
        // Posting to the main handler lets this be called from any thread; it uses the
        // application-wide context, so no Activity is needed.
        AppCoroutines.lazyMainHandler.value.post { Toast.makeText(AppCoroutines.globalContext, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(message: String, context: Context) {
        AppCoroutines.lazyMainHandler.value.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Creates the shared worker on first use, so callers never receive a handler for an unstarted
     * thread.
     */
    @JvmStatic
    fun getWorkerHandler(): Handler? {
        if (workerHandler == null) {
            initWorker()
        }
        return workerHandler
    }

    @JvmStatic
    fun initWorker(): HandlerThread? {
        // Double-checked locking on the handler, which is assigned last: a thread that sees it set
        // also sees the thread, and one that does not waits at the lock.
        if (workerHandler == null) {
            synchronized(AdUtils::class.java) {
                if (workerHandler == null) {
                    workerThread = HandlerThread("default_npth_thread")
                    workerThread?.start()
                    // start() has to come before getLooper(), which waits until the new thread has
                    // prepared its Looper.
                    workerHandler = Handler(workerThread!!.getLooper())
                }
            }
        }
        return workerThread
    }

    /**
     * Vendor checks run in a fixed order and the first match returns, joining the relevant system
     * properties and build fields; when nothing matches, Build.DISPLAY is returned.
     */
    @JvmStatic
    fun getRomVersion(): String {
        if (CommonUtils.isMiuiOs()) {
            return if (CommonUtils.isMiuiOs()) "miui_" + getSystemProperty("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL else ""
        }
        val display = Build.DISPLAY
        if (display.contains("Flyme") || Build.USER.equals("flyme")) {
            return if (display != null && display.lowercase(Locale.getDefault()).contains("flyme")) display else ""
        }
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
            return if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + display else ""
        }
        val emuiVersion = CommonUtils.getEmuiVersion()
        var romVersion = ""
        // A vendor string without the expected marker leaves romVersion empty, so the checks below
        // still run.
        if (emuiVersion != null) {
            romVersion = if (emuiVersion.lowercase(Locale.getDefault()).contains("emotionui")) emuiVersion + "_" + display else ""
        }
        if (!TextUtils.isEmpty(romVersion)) {
            return romVersion
        }
        val systemProperty = getSystemProperty("ro.vivo.os.build.display.id")
        if (!TextUtils.isEmpty(systemProperty) && systemProperty.lowercase(Locale.getDefault()).contains("funtouch")) {
            return getSystemProperty("ro.vivo.os.build.display.id") + "_" + getSystemProperty("ro.vivo.product.version")
        }
        if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
            return display + "_" + getSystemProperty("ro.gn.sv.version")
        }
        // Manufacturer and brand are concatenated so a marker found in either field matches.
        val makerAndBrand = manufacturer + Build.BRAND
        if (!TextUtils.isEmpty(makerAndBrand)) {
            val lowerCase = makerAndBrand.lowercase(Locale.getDefault())
            if (lowerCase.contains("360") || lowerCase.contains("qiku")) {
                return getSystemProperty("ro.build.uiversion") + "_" + display
            }
        }
        // This last check only sets romVersion; the fallback to Build.DISPLAY on the next line
        // applies when it stays empty.
        if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
            romVersion = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + display
        }
        return if (!TextUtils.isEmpty(romVersion)) romVersion else display
    }

    /**
     * Runs the getprop shell command and takes the first line of its output; any exception is
     * swallowed and the initial empty string is returned.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String {
        var value = ""
        var input: BufferedReader? = null
        try {
            val process: Process = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            value = input.readLine()
            process.destroy()
        } catch (_: Throwable) {
        } finally {
            DateFormatHelper.closeQuietly(input)
        }
        return value
    }

    /**
     * The UTF-8 bytes of secret must be 16, 24 or 32 long (AES-128/192/256) and those of iv
     * exactly 16, otherwise init throws and the method returns an empty string.
     */
    @JvmStatic
    fun encryptAesCbc(strToEncrypt: String, secret: String, iv: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keyBytes = SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
            cipher.init(
                Cipher.ENCRYPT_MODE, keyBytes,
                IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            )
            val encryptedBytes =
                cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8")))
            // java.util.Base64 exists only from API 26; below that the Android encoder with
            // NO_WRAP gives the same single-line standard Base64.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(encryptedBytes)
            } else {
                android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            val error = "Error while encrypting (CBC compatible): $e"
            println(error)
            return ""
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: density 1.5 and 3 dp give 4.5
        // + 0.5 = 5.0, so 5 px.
        return (context.resources.displayMetrics.density * dp + 0.5f).toInt()
    }

    // Posts the packet to the attribution service and returns the response JSON as UTF-8 bytes
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun requestAttribution(packet: ByteArray?): ByteArray? {
        val url = "https://attribution.example/service/2/attribution_data"
        CommonUtils.logDebug("Start attribution request http url: $url")
        val httpURLConnection = URL(url).openConnection() as HttpURLConnection
        // Output must be enabled before getOutputStream is used to send the request body.
        httpURLConnection.setDoOutput(true)
        httpURLConnection.setRequestMethod("POST")
        // Connect and read each wait up to 60 seconds, so the calling thread can block for that
        // long.
        httpURLConnection.setConnectTimeout(60000)
        httpURLConnection.setReadTimeout(60000)
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // A null packet sends a POST with no body.
        if (packet != null) {
            DataOutputStream(httpURLConnection.getOutputStream()).use { outputStream ->
                outputStream.write(packet)
                outputStream.flush()
            }
        }
        val responseCode: Int = httpURLConnection.getResponseCode()
        CommonUtils.logDebug("attribution http response:$responseCode message:${httpURLConnection.responseMessage}")
        // A non-200 status is not thrown; it is returned as a small JSON object with ResponseCode
        // and ResponseMsg, so callers tell the cases apart by the keys.
        if (responseCode != 200) {
            CommonUtils.logError("attribution http response:$responseCode message:${httpURLConnection.responseMessage}")
            val errorJson = JSONObject()
            errorJson.put("ResponseCode", httpURLConnection.responseCode)
            errorJson.put("ResponseMsg", httpURLConnection.responseMessage)
            return errorJson.toString().toByteArray(Charsets.UTF_8)
        }
        var responseBody = ""
        // getContentLength is -1 when the length is unknown (for example chunked transfer), which
        // passes this check, so only a declared length of 10240 bytes or more gives null.
        if (httpURLConnection.getContentLength() < 10240) {
            // The body may come back gzip-compressed
            BufferedReader(
                InputStreamReader(
                    if ("gzip".equals(httpURLConnection.contentEncoding, ignoreCase = true)) GZIPInputStream(
                        httpURLConnection.getInputStream()
                    ) else httpURLConnection.getInputStream()
                )
            ).use { bufferedReader ->
                responseBody = bufferedReader.readText()
            }
            CommonUtils.logDebug("attribution http responseBody: ${responseBody.length}")
            // Parsing the body into a JSONObject throws JSONException when it is not a JSON
            // object, and re-serialising yields compact UTF-8 bytes.
            return JSONObject(responseBody).toString().toByteArray(Charset.forName("UTF-8"))
        }
        CommonUtils.logWarn("attribution contentLength large than max")
        return null
    }

    /**
     * The id is looked up by the resource name "container" at runtime, so the activity's layout
     * must contain a view with that id for the non-null ViewGroup to be returned.
     */
    @JvmStatic
    fun findContainerView(activity:Activity):ViewGroup{
        val containerId = activity.resources.getIdentifier("container","id",activity.packageName)
        val view:ViewGroup = activity.findViewById(containerId)
        CommonUtils.logDebugWithTag("AdUtils","activityFindView: ${view.height} ")
        return view
    }

}
