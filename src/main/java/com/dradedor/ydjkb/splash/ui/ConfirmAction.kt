package com.dradedor.ydjkb.splash.ui

import ads.AdUtils
import app.sort.SportsUtils
import belteRio.SportsRecord

/**
 * The kind value picks the action, and primary and extra are cast to match it, so a mismatched
 * pair throws ClassCastException when invoked.
 */
class ConfirmAction(
    private val kind: Int,
    private val primary: Any?,
    private val extra: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = primary as SportsRecordActivity
                val record = extra as SportsRecord
                val dateStr = record.date

                val records = SportsUtils.loadRecords().toMutableList()
                // Every record with the same date is removed, so the date works as the record key
                // here.
                records.removeAll { it.date == dateStr }
                // The stored list is rewritten in full as the remaining records joined by "|", in
                // the "date,steps,…" form SportsUtils.loadRecords reads.
                val newData = records.joinToString("|") { "${it.date},${it.steps},${it.calories},${it.exerciseTime},${it.activityTime},${it.goalSteps},${it.goalCalories},${it.goalExerciseTime},${it.goalActivityTime}" }
                AdUtils.putValue("sports_records", newData)
                AdUtils.showToast("记录已删除", activity)
                // The list is re-rendered after the save so the screen shows what was stored.
                activity.renderRecords()
            }
            // OkHttp's own Http2Connection / RealWebSocket lambdas: OkHttp is not part of this app.
            else -> throw UnsupportedOperationException("OkHttp lambda $kind: OkHttp is not in this app")
        }
    }
}
