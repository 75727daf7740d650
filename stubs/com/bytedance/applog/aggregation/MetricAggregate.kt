// Stand-in for one aggregate of Rangers AppLog's event aggregation (SDK internal): the metric, its group
// key, flag bits, when it was created, the event's parameters and value interval, and what has been
// counted so far (count, sum, values, last time).
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class MetricAggregate(
    @JvmField val metric: String,
    @JvmField val groupKey: String,
    @JvmField val flags: Int,
    @JvmField val createdAt: Long,
    @JvmField val params: JSONObject?,
    @JvmField val distribution: String?,
) {
    @JvmField
    var count = 0

    @JvmField
    var sum = 0.0

    @JvmField
    var values: JSONArray? = null

    @JvmField
    var updatedAt = 0L
}
