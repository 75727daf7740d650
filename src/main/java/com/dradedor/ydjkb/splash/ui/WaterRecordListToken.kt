/*
 * Captures the generic type List<WaterRecord> so Gson can deserialize the stored records list.
 */
package com.dradedor.ydjkb.splash.ui

import com.google.gson.reflect.TypeToken
import belteRio.WaterRecord

class WaterRecordListToken : TypeToken<List<WaterRecord>>()
