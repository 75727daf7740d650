// Stand-in for a metric of Rangers AppLog's event aggregation (SDK internal, not served by Maven Central):
// the metric's name, its flag bits, the interval bounds and parameter keys it groups by, and the store of
// its aggregates. Nothing is sent anywhere.
package com.bytedance.applog.aggregation

class AggregationMetric(
    @JvmField val name: String,
    @JvmField val flags: Int,
    @JvmField val intervals: List<Number>?,
    @JvmField val paramKeys: List<String>?,
) {
    @JvmField
    val aggregates = AggregateStore()

    /** The aggregates of one metric, by their group key. */
    class AggregateStore {
        private val map = HashMap<String, MetricAggregate>()

        fun get(key: String): MetricAggregate? = map[key]

        fun insert(key: String, data: MetricAggregate) {
            map[key] = data
        }

        fun update(key: String, data: MetricAggregate) {
            map[key] = data
        }
    }
}
