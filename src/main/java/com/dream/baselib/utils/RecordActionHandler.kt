package com.dream.baselib.utils

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import ads.AdUtils
import app.sort.SportsUtils
import belteRio.SportsRecord
import belteRio.WaterRecord
import com.dradedor.ydjkb.splash.ui.ConfirmAction
import com.dradedor.ydjkb.splash.ui.ConfirmClickListener
import com.dradedor.ydjkb.splash.ui.SportsRecordActivity
import com.dradedor.ydjkb.splash.ui.WaterRecordActivity
import kotlin.jvm.internal.Ref

/**
 * One Function1 whose behaviour is chosen by caseIndex. owner and other are cast differently in each
 * case, so a mismatched pair throws ClassCastException.
 */
class RecordActionHandler(
    private val caseIndex: Int,
    private val owner: Any?,
    private val other: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Any caseIndex outside 0..4 falls through to the last case.
        when (caseIndex) {
            0 -> return invoke0(input)
            1 -> return invoke1(input)
            2 -> return invoke2(input)
            3 -> return invoke3(input)
            4 -> return invoke4(input)
            else -> return invoke5(input)
        }
    }

    private fun invoke0(input: Any?): Any? {
        val data = owner as SingleLiveData<*>
        @Suppress("UNCHECKED_CAST")
        val observer = other as Observer<Any?>
        // compareAndSet clears pending atomically, so each pending value reaches an observer at
        // most once.
        if (data.pending.compareAndSet(true, false)) {
            observer.onChanged(input)
        }
        return Unit
    }

    private fun invoke1(input: Any?): Any? {
        val activity = owner as SportsRecordActivity
        val record = other as SportsRecord
        input as View
        val date = record.date
        // Deletion happens only from the positive button, so cancelling leaves the record
        // untouched.
        val onConfirm = ConfirmAction(0, activity, record)
        val shortDate = SportsUtils.toShortDate(date)

        AlertDialog.Builder(activity)
            .setTitle("确认删除")
            .setMessage("确定要删除 $shortDate 的运动记录吗？")
            .setPositiveButton("删除", ConfirmClickListener(onConfirm))
            .setNegativeButton("取消", null)
            .show()
        return Unit
    }

    private fun invoke2(input: Any?): Any? {
        val activity = owner as WaterRecordActivity
        val record = other as WaterRecord
        input as View
        WaterRecordActivity.Companion.run {
            val records = activity.getWaterRecords().toMutableList().apply {
                // Every record sharing this timestamp is removed, so the timestamp serves as the record identity.
                removeAll { it.timestamp == record.timestamp }
            }

            val updatedTotal = getTodayWater() - record.amount
            // Clamps at zero, so a total of 200 minus an amount of 250 stores 0 rather than -50.
            val updatedTotalNonNegative = if (updatedTotal < 0) 0 else updatedTotal

            AdUtils.putValue("today_water", updatedTotalNonNegative)
            AdUtils.putValue("today_water_records", activity.gson.toJson(records))

            activity.refreshProgress()

            activity.refreshRecordList()
        }
        return Unit
    }

    private fun invoke3(input: Any?): Any? {
        val dialog = owner as AlertDialog
        val action = other as Function0<*>
        input as View
        // Dismisses before running the action, so the dialog is already closed if the action
        // throws.
        dialog.dismiss()
        action.invoke()
        return Unit
    }

    // kotlin.sequences' minus(element) filter: drops the first element equal to other, keeps the rest.
    private fun invoke4(input: Any?): Any? {
        val removed = owner as Ref.BooleanRef
        if (!removed.element && input == other) {
            removed.element = true
            return false
        }
        return true
    }

    // OkHttp's DiskLruCache editor lambda: OkHttp is not part of this app.
    private fun invoke5(input: Any?): Any? {
        throw UnsupportedOperationException("OkHttp lambda: OkHttp is not in this app")
    }
}
