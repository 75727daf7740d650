// Stand-in for a metric of Rangers AppLog's event aggregation (SDK internal, not served by Maven Central):
// the metric's name, its flag bits, the interval bounds and parameter keys it groups by, and the store of
// its aggregates. Nothing is sent anywhere.
package com.bytedance.applog.aggregation

class O0oO0u171O0oO0u199u171_2(
    @JvmField val `oOooOęoOooOၑę`: String,
    @JvmField val `oOoooĚoOoooюĚ`: Int,
    @JvmField val `oOOooşoOOooವş`: List<Number>?,
    @JvmField val `oOoOŞoOoO๓Ş`: List<String>?,
) {
    @JvmField
    val `O000oŠO000o͗Š` = AggregateStore()

    /** The aggregates of one metric, by their group key. */
    class AggregateStore {
        private val map = HashMap<String, O0Oo0u169O0Oo0uc92u169_2>()

        fun get(key: String): O0Oo0u169O0Oo0uc92u169_2? = map[key]

        fun insert(key: String, data: O0Oo0u169O0Oo0uc92u169_2) {
            map[key] = data
        }

        fun update(key: String, data: O0Oo0u169O0Oo0uc92u169_2) {
            map[key] = data
        }
    }
}
