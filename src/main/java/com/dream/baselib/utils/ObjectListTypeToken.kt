/*
 * Captures List<Any?>? as a runtime Type so Gson can deserialize it.
 */
package com.dream.baselib.utils

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any?>?>() {}
