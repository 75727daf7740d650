package com.dradedor.ydjkb.splash.ui

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket
import kotlin.jvm.internal.Ref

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
                val record = extra as SportsRecordAdapter.SportsRecord
                val dateStr = record.date

                val records = SportsUtils.loadRecords().toMutableList()
                // Every record with the same date is removed, so the date works as the record key
                // here.
                records.removeAll { it.date == dateStr }
                // The stored list is rewritten in full as the remaining records joined by "|".
                val newData = records.joinToString("|") { it.toString() }
                AppUtils.putString("sports_records", newData)
                AppUtils.showToast("记录已删除", activity)
                // The list is re-rendered after the save so the screen shows what was stored.
                activity.renderRecords()
            }

            1 -> {
                val connection = primary as Http2Connection
                val valueRef = extra as Ref.ObjectRef<*>


                Http2Connection.ReaderRunnable.oOOooşoOOooವş(connection, valueRef)
            }

            2 -> {
                val connection = primary as Http2Connection
                val stream = extra as Http2Stream


                Http2Connection.ReaderRunnable.oOooOęoOooOၑę(connection, stream)
            }
            else -> {
                val streamReader = primary as Ref.ObjectRef<*>
                val streamWriter = extra as Ref.ObjectRef<*>


                RealWebSocket.oOooOęoOooOၑę(streamReader, streamWriter)
            }
        }
    }
}
