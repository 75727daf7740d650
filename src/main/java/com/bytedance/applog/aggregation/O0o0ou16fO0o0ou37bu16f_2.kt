package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class O0o0ou16fO0o0ou37bu16f_2(
    private val outer: O0oO0u171O0oO0u199u171_2,
    private val value: Any?,
    private val params: JSONObject?
) : () -> Unit {

    override fun invoke() {
        val tier = outer.`oOOooşoOOooವş`
        var distribution: String? = null

        // Find the interval of the configured bounds that contains the numeric value
        if ((outer.`oOoooĚoOoooюĚ` and 0x10) > 0 && tier != null && tier.isNotEmpty() && value is Number) {
            val value = value.toDouble()
            var lowerBound = ""
            for (item in tier) {
                val count = (item as Number).toDouble()
                if (value < count) {
                    distribution = String.format("%.0f", count)
                    distribution = "($lowerBound,$distribution)"
                    break
                }
                lowerBound = String.format("%.0f", count)
            }
            if (distribution == null) {
                distribution = "($lowerBound,+)"
            }
        }

        val dataParams = outer.`oOoOŞoOoO๓Ş`?.let { keys ->
            keys.map { params?.opt(it as String) }.joinToString("-")
        }

        // Events agreeing on all four parts share one aggregate; a missing parameter appears as
        // "null".
        val extKey = "${outer.`oOooOęoOooOၑę`}|${outer.`oOoooĚoOoooюĚ`}|$distribution|$dataParams"

        var aggData = outer.`O000oŠO000o͗Š`.get(extKey)
        val isNew = aggData == null
        if (aggData == null) {
            val createdAt = System.currentTimeMillis()
            var eventParams: JSONObject? = null
            if (params != null) {
                // Copying keeps later changes to params out of the stored record; a failed copy
                // keeps the keys already added.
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
            aggData = O0Oo0u169O0Oo0uc92u169_2(
                outer.`oOooOęoOooOၑę`,
                extKey,
                outer.`oOoooĚoOoooюĚ`,
                createdAt,
                eventParams,
                distribution
            )
        }

        aggData.`oOooOęoOooOၑę`++

        if ((aggData.`O0O0oŦO0O0oࢼŦ` and 0x2) > 0 && value is Number) {
            // Bit 0x2 keeps a running sum; bit 0x8 below keeps every value, non-numbers too.
            aggData.`oOoooĚoOoooюĚ` = value.toDouble() + aggData.`oOoooĚoOoooюĚ`
        }

        if ((aggData.`O0O0oŦO0O0oࢼŦ` and 0x8) > 0) {
            if (aggData.`oOOooşoOOooವş` == null) {
                aggData.`oOOooşoOOooವş` = JSONArray()
            }
            aggData.`oOOooşoOOooವş`?.put(value)
        }

        aggData.`oOoOŞoOoO๓Ş` = System.currentTimeMillis()

        // isNew was set before the lookup result was replaced, so the first call inserts and later
        // ones update.
        if (isNew) {
            outer.`O000oŠO000o͗Š`.insert(extKey, aggData)
        } else {
            outer.`O000oŠO000o͗Š`.update(extKey, aggData)
        }
    }
}
