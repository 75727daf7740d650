/*
 * Folds one observed value into a metric's running aggregate. It builds a group key from the
 * metric name, flags, an optional interval bucket and selected parameter values. It then loads or
 * creates the MetricAggregate under that key and raises its count, plus its sum and value list per
 * flag bit, before writing it back.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class AggregateValueTask(
    private val metric: AggregationMetric,
    private val value: Any?,
    private val params: JSONObject?
) : () -> Unit {

    override fun invoke() {
        val bounds = metric.intervals
        var distribution: String? = null

        // Find the interval of the configured bounds that contains the numeric value
        if ((metric.flags and 0x10) > 0 && bounds != null && bounds.isNotEmpty() && value is Number) {
            val value = value.toDouble()
            var lowerBound = ""
            for (item in bounds) {
                val bound = item.toDouble()
                // With bounds 10 and 20, value 15 gives (10,20), while value 25 passes both and
                // falls through to (20,+); a value equal to a bound counts as above it.
                if (value < bound) {
                    distribution = String.format("%.0f", bound)
                    distribution = "($lowerBound,$distribution)"
                    break
                }
                lowerBound = String.format("%.0f", bound)
            }
            if (distribution == null) {
                distribution = "($lowerBound,+)"
            }
        }

        val dataParams = metric.paramKeys?.let { keys ->
            keys.map { params?.opt(it) }.joinToString("-")
        }

        // A null distribution or parameter list appears as the text null, so name pay with flags 2
        // and no keys gives pay|2|null|null.
        val groupKey = "${metric.name}|${metric.flags}|$distribution|$dataParams"

        var aggData = metric.aggregates.get(groupKey)
        // Captured before creation so the final write chooses insert rather than update for a new
        // group.
        val isNew = aggData == null
        if (aggData == null) {
            val createdAt = System.currentTimeMillis()
            var eventParams: JSONObject? = null
            // Parameters are copied only when the group is first created.
            if (params != null) {
                eventParams = JSONObject().also {
                    try {
                        val keys = params.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            it.put(key, params.opt(key))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            aggData = MetricAggregate(
                metric.name,
                groupKey,
                metric.flags,
                createdAt,
                eventParams,
                distribution
            )
        }

        aggData.count++

        if ((aggData.flags and 0x2) > 0 && value is Number) {
            aggData.sum = value.toDouble() + aggData.sum
        }

        if ((aggData.flags and 0x8) > 0) {
            if (aggData.values == null) {
                aggData.values = JSONArray()
            }
            aggData.values?.put(value)
        }

        aggData.updatedAt = System.currentTimeMillis()

        if (isNew) {
            metric.aggregates.insert(groupKey, aggData)
        } else {
            metric.aggregates.update(groupKey, aggData)
        }
    }
}
