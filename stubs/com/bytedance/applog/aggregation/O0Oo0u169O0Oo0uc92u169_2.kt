// Stand-in for one aggregate of Rangers AppLog's event aggregation (SDK internal): the metric, its group
// key, flag bits, when it was created, the event's parameters and value interval, and what has been
// counted so far (count, sum, values, last time).
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class O0Oo0u169O0Oo0uc92u169_2(
    @JvmField val metric: String,
    @JvmField val groupKey: String,
    @JvmField val `O0O0oŦO0O0oࢼŦ`: Int,
    @JvmField val createdAt: Long,
    @JvmField val params: JSONObject?,
    @JvmField val distribution: String?,
) {
    @JvmField
    var `oOooOęoOooOၑę` = 0

    @JvmField
    var `oOoooĚoOoooюĚ` = 0.0

    @JvmField
    var `oOOooşoOOooವş`: JSONArray? = null

    @JvmField
    var `oOoOŞoOoO๓Ş` = 0L
}
