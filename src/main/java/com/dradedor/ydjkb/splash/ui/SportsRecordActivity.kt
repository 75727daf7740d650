/*
 * Shows stored sports records as a scrolling list grouped by month, or an empty-state view when
 * there are none. loadData calls renderRecords, which clears the container, groups records by the
 * year-month parsed from each date and sorts the groups. It then inflates one header per month and
 * one row per record, each row with progress texts and a delete button. markAdPending sets a flag
 * that the next onStart consumes to show at most one interstitial ad, and finish posts to the
 * "toFragment" event channel.
 */
package com.dradedor.ydjkb.splash.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.sort.SortKeyComparator
import app.sort.SportsUtils.formatProgress
import app.sort.SportsUtils.dayFormat
import app.sort.SportsUtils.loadRecords
import app.sort.SportsUtils.toShortDate
import app.sort.SportsUtils.yearMonthFormat
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.RecordActionHandler
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivitySportsRecordBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import click.throttleClick

class SportsRecordActivity : BaseActivity<ActivitySportsRecordBinding>() {

    /**
     * Set only by markAdPending and cleared in onStart; JvmField exposes it to Java as a plain
     * field with no accessors.
     */
    @JvmField
    var shouldShowAd = false

    override fun markAdPending() {
        shouldShowAd = true
    }

    override fun loadData() {
        renderRecords()
    }

    override fun initObserver() {}

    override fun initListener() {
        binding.backButton.throttleClick {
            finish()
        }
    }

    override fun initData() {}

    fun renderRecords() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicate
        // rows.
        binding.timeRecordContainer.removeAllViews()

        val records = loadRecords()
        val monthRecords = if (records.isEmpty()) {
            emptyMap()
        } else {
            // A date that throws or parses to null goes into one shared fallback group, so a bad
            // record cannot stop the rest from rendering.
            records.groupBy { record ->
                try {
                    dayFormat.parse(record.date)?.let { yearMonthFormat.format(it) } ?: "未知月份"
                } catch (_: Exception) {
                    "未知月份"
                }
            }.toSortedMap(SortKeyComparator(0))
        }

        // An empty result, whether from no records or no groups, hides the list and shows the
        // empty-state view.
        if (monthRecords.isEmpty()) {
            binding.timeRecordScrollView.visibility = View.GONE
            binding.downlod.visibility = View.VISIBLE
        } else {
            binding.timeRecordScrollView.visibility = View.VISIBLE
            binding.downlod.visibility = View.GONE

            // Months follow the sorted map's order, and within a month groupBy keeps records in
            // the order loadRecords returned them.
            monthRecords.forEach { (month, entries) ->
                // 月份头部
                val headerView =
                    LayoutInflater.from(this).inflate(R.layout.item_sports_month_header, binding.timeRecordContainer, false)
                headerView.findViewById<TextView>(R.id.month_title).text = month
                binding.timeRecordContainer.addView(headerView)

                entries.forEach { record ->
                    val itemView =
                        LayoutInflater.from(this).inflate(R.layout.item_sports_record, binding.timeRecordContainer, false)
                    itemView.findViewById<TextView>(R.id.record_date).text =
                        toShortDate(record.date)
                    val stepsText = itemView.findViewById<TextView>(R.id.record_steps)
                    val caloriesText = itemView.findViewById<TextView>(R.id.record_calories)
                    val durationText = itemView.findViewById<TextView>(R.id.record_duration)
                    val hoursText = itemView.findViewById<TextView>(R.id.record_hours)
                    // Each field shows its value against its goal with a unit label.
                    stepsText.text = formatProgress(record.steps, record.goalSteps, "步")
                    caloriesText.text = formatProgress(
                        record.calories,
                        record.goalCalories,
                        "千卡"
                    )
                    durationText.text = formatProgress(
                        record.exerciseTime,
                        record.goalExerciseTime, "分钟"
                    )
                    hoursText.text = formatProgress(
                        record.activityTime,
                        record.goalActivityTime, "小时"
                    )
                    val deleteButton = itemView.findViewById<TextView>(R.id.btn_delete)
                    // throttleClick limits rapid repeat taps; the handler receives this activity
                    // and the row's record.
                    deleteButton.throttleClick(RecordActionHandler(1, this, record))
                    binding.timeRecordContainer.addView(itemView)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Posting here covers every exit that goes through finish, including the back button.
        LiveEventBus.get<String>("toFragment").post("4")
    }

    public override fun onStart() {
        super.onStart()
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_statistics", this)
            // Resetting the flag makes one markAdPending call produce at most one ad, instead of
            // one on every later onStart.
            shouldShowAd = false
        }
    }


}
