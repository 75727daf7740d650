// Stand-in for MMKV (com.tencent:mmkv, Android-only native library): the same calls over SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class MMKV(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    // MMKV answers a key stored under another type with the default instead of throwing
    private inline fun <T> read(def: T, get: () -> T): T = try { get() } catch (e: ClassCastException) { def }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(defaultValue) { prefs.getBoolean(key, defaultValue) }
    fun decodeInt(key: String, defaultValue: Int): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }
    fun decodeLong(key: String, defaultValue: Long): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }
    fun decodeFloat(key: String, defaultValue: Float): Float = read(defaultValue) { prefs.getFloat(key, defaultValue) }
    fun decodeString(key: String, defaultValue: String?): String? = read(defaultValue) { prefs.getString(key, defaultValue) }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    /**
     * Kept as the raw bits in a long preference; unlike MMKV, this stub has no decodeDouble to
     * read them back.
     */
    fun encode(key: String, value: Double): Boolean = prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    /**
     * Kept as a Base64 string; unlike MMKV, which stores raw bytes, this stub has no decodeBytes.
     */
    fun encode(key: String, value: ByteArray?): Boolean =
        prefs.edit().putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }).commit()

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun allKeys(): Array<String> = prefs.all.keys.toTypedArray()

    companion object {
        private var rootContext: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            rootContext = context.applicationContext ?: context
            return rootContext!!.filesDir.absolutePath + "/mmkv"
        }

        // Opened on every call, so a new application (a new test) gets its own store
        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(
            checkNotNull(rootContext) { "You should Call MMKV.initialize() first." }
                .getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        )
    }
}
