package kotlinx.coroutines

import android.content.Context
import android.content.pm.PackageManager
import java.io.Closeable
import java.lang.reflect.Field

/** App-info helpers: manifest meta values, the channel, the app's BuildConfig and quiet closing. */
object DateFormatHelper {
    var adSparkInitialized = false
    var versionNameField: Field? = null
    var versionCodeField: Field? = null

    /** A manifest meta-data value of the application, "" when absent. */
    fun getMetaString(context: Context, key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /** The distribution channel named in the manifest ("CHANNEL" meta-data), "" when absent. */
    fun getChannel(context: Context): String = getMetaString(context, "CHANNEL")

    /** The app's generated BuildConfig class, or null when there is none. */
    fun findBuildConfig(context: Context?): Class<*>? =
        context?.let { runCatching { Class.forName(it.packageName + ".BuildConfig") }.getOrNull() }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
