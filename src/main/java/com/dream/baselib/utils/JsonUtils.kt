package com.dream.baselib.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson reads for stored JSON: null when the text is empty or does not parse. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJsonWithType(json: String, type: Type): T? =
        if (json.isEmpty()) null else runCatching { gson.fromJson<T>(json, type) }.getOrNull()

    @JvmStatic
    fun <T> fromJsonWithClass(json: String, clazz: Class<T>): T? =
        if (json.isEmpty()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()
}
