/*
 * Shows a month grid of cycle days, with a detail card for the selected date below it. initData
 * sets selectedDate to today and arms a one-time ad, and onStart shows that ad. refreshCalendar
 * turns year, month and the CycleDateHelper lookups into the adapter's list of weekday headers and
 * date cells, then fills in the card. changeMonth and onResume both run refreshCalendar again. The
 * three loops in refreshCalendar share the calendar field as a moving cursor, so they must run in
 * order, and refreshCalendar needs the adapter that initView assigns.
 */
package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.DispatchingFunction0
import androidx.room.DispatchingFunction1
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityMenstrualCycleBinding
import com.dradedor.ydjkb.splash.TabEventObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import app.cycle.CycleDateHelper
import java.util.Calendar
import app.cycle.CycleDateUtils
import app.common.util.CommonUtils
import app.menstrual.model.CalendarDay
import app.menstrual.model.RecordType
import click.bindClick

/**
 * 月经周期；布局与 activity_menstrual_cycle.xml 对应
 */
class MenstrualCycleActivity : BaseActivity<ActivityMenstrualCycleBinding>() {
    /**
     * This Calendar is created once, and refreshCalendar only sets its year, month and day, so it
     * keeps the time of day from when the activity was created.
     */
    val calendar: Calendar = Calendar.getInstance()
    var year = calendar.get(Calendar.YEAR)
    /**
     * Holds 1 to 12, unlike Calendar.MONTH, which counts from 0; hence the +1 here and the month -
     * 1 wherever the calendar is set.
     */
    var month = calendar.get(Calendar.MONTH) + 1
    /**
     * A zero-padded year-month-day string. A cell is marked selected only when
     * CycleDateUtils.dayFormat gives exactly this string for it.
     */
    var selectedDate: String? = null
    /**
     * Cleared by the first onStart that sees it true, so the ad is shown at most once for each
     * time initData sets it.
     */
    var shouldShowAd = false
    lateinit var adapter: MenstrualCalendarAdapter

    override fun initData() {
        val cal = Calendar.getInstance()
        // Zero padding makes month 3, day 7 come out as "-03-07", so it can match dayFormat
        // strings by equality.
        selectedDate = String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
        shouldShowAd = true
        refreshCalendar()
    }

    override fun initView() {
        adapter = MenstrualCalendarAdapter(MenstrualCycleActionHandler(this, 8))
        // Seven columns with span 1 for every item, so the seven weekday headers form the first
        // row and each date takes one cell.
        binding.recordList.layoutManager = GridLayoutManager(this, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        binding.recordList.adapter = adapter
        binding.recordList.setHasFixedSize(true)
        binding.recordList.setItemViewCacheSize(20)
    }

    override fun initObserver() {
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        LiveEventBus.get<Any?>("toMen").observe(this, TabEventObserver(this, 2))
    }

    override fun initListener() {
        binding.ivBack.bindClick(MenstrualCycleActionHandler(this, 0))
        binding.legendLayout.bindClick(MenstrualCycleActionHandler(this, 5))
        binding.tvStatistics.bindClick(MenstrualCycleActionHandler(this, 6))
        // Tapping dateText goes back one month, and tapping titleText goes forward one month.
        binding.dateText.setOnClickListener { changeMonth(-1) }
        binding.titleText.setOnClickListener { changeMonth(1) }
        binding.tvCurrentMonth.bindClick(MenstrualCycleActionHandler(this, 7))

        // 同一个动作，按参数区分“是”、“否”与切换区域
        val periodAction = DispatchingFunction0(this, 6)
        binding.btnYes.bindClick(DispatchingFunction1(periodAction, 1))
        // “否” only undoes a start or end marked on the day; on an unmarked day it marks nothing
        binding.btnNo.bindClick(DispatchingFunction1({ if (selectedDate?.let { CycleDateHelper.isStartDate(it) || CycleDateHelper.isEndDate(it) } == true) periodAction() }, 2))
        binding.toggleContainer.bindClick(DispatchingFunction1(periodAction, 3))
        binding.llBleeding.bindClick(MenstrualCycleActionHandler(this, 1))
        binding.llSymptoms.bindClick(MenstrualCycleActionHandler(this, 2))
        binding.llColor.bindClick(MenstrualCycleActionHandler(this, 3))
        binding.llPain.bindClick(MenstrualCycleActionHandler(this, 4))
    }

    override fun initExtra() {}

    fun hideDetailLayouts() {
        binding.llBleeding.visibility = View.GONE
        binding.llSymptoms.visibility = View.GONE
        binding.llColor.visibility = View.GONE
        binding.llPain.visibility = View.GONE
    }

    /**
     * Wraps at the year edge. At month 12 with delta 1 it gives month 1 and year + 1; at month 1
     * with delta -1 it gives month 12 and year - 1.
     */
    fun changeMonth(delta: Int) {
        month += delta
        if (month > 12) {
            month = 1
            year++
        } else if (month < 1) {
            month = 12
            year--
        }
        refreshCalendar()
    }

    /**
     * Rebuilds the whole list each time: seven header strings, then the trailing days of the
     * previous month, all days of this month, and leading days of the next month.
     */
    fun refreshCalendar() {
        calendar.set(year, month - 1, 1)
        val days = mutableListOf<Any>()
        days.addAll(listOf("日", "一", "二", "三", "四", "五", "六"))

        val dates = mutableListOf<CalendarDay>()
        val todayCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // 上月补齐到周日开始
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        // firstDayOfWeek counts Sunday as 0. If the 1st is a Wednesday, the value is 3, so the
        // loop steps back three days and inserts each one at index 0, which leaves them in
        // ascending order. If the 1st is a Sunday, the loop runs zero times.
        for (i in firstDayOfWeek - 1 downTo 0) {
            calendar.add(Calendar.DATE, -1)
            val dateStr = CycleDateUtils.dayFormat.format(calendar.time)
            // calendar keeps the time of day it was created with, so today's cell compares later
            // than today's midnight and counts as future, while earlier days do not.
            val isFuture = calendar.timeInMillis > todayCal.timeInMillis
            // Any type string other than the three listed, including null, gives no marker for the
            // cell.
            val recordType = CycleDateHelper.getDayType(dateStr).let { type ->
                when (type) {
                    "MENSTRUAL" -> RecordType.MENSTRUAL
                    "PREDICTED_MENSTRUAL" -> RecordType.PREDICTED_MENSTRUAL
                    "OVULATION" -> RecordType.OVULATION
                    else -> null
                }
            }
            val isChecked = dateStr == selectedDate
            dates.add(0, CalendarDay(
                solarDate = calendar.get(Calendar.DAY_OF_MONTH),
                lunarDate = CycleDateHelper.getLunarText(calendar.time),
                isCurrentMonth = false,
                isFuture = isFuture,
                isSelected = isChecked,
                menstrualType = recordType
            ))
        }

        // The backward loop left the cursor in the previous month, so it is reset to the 1st
        // before this month is walked.
        calendar.set(year, month - 1, 1)
        // Gives 28 to 31, so leap-year February gets its 29th day.
        val currentMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..currentMonthDays) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val dateStr = CycleDateUtils.dayFormat.format(calendar.time)
            val isFuture = calendar.timeInMillis > todayCal.timeInMillis
            val recordType = CycleDateHelper.getDayType(dateStr).let { type ->
                when (type) {
                    "MENSTRUAL" -> RecordType.MENSTRUAL
                    "PREDICTED_MENSTRUAL" -> RecordType.PREDICTED_MENSTRUAL
                    "OVULATION" -> RecordType.OVULATION
                    else -> null
                }
            }
            val lunarText = CycleDateHelper.getLunarText(calendar.time)
            // Compares only year, month and day, so isToday is true for today's cell even though
            // isFuture is also true for it. calDay is a copy, so the cursor itself is not touched.
            val today = Calendar.getInstance()
            val calDay = Calendar.getInstance().apply { time = calendar.time }
            val isToday = today.get(Calendar.YEAR) == calDay.get(Calendar.YEAR) &&
                           today.get(Calendar.MONTH) == calDay.get(Calendar.MONTH) &&
                           today.get(Calendar.DAY_OF_MONTH) == calDay.get(Calendar.DAY_OF_MONTH)
            val isChecked = dateStr == selectedDate
            dates.add(CalendarDay(
                solarDate = day,
                lunarDate = lunarText,
                isCurrentMonth = true,
                isToday = isToday,
                isFuture = isFuture,
                isSelected = isChecked,
                menstrualType = recordType
            ))
        }

        // 下月补齐到 5 或 6 行
        val totalCells = 7 * when {
            (dates.size + 6) / 7 < 5 -> 5
            (dates.size + 6) / 7 > 6 -> 6
            else -> (dates.size + 6) / 7
        }
        val padding = totalCells - dates.size
        for (day in 1..padding) {
            // After the month loop the cursor sits on the last day of the month, so each step
            // moves it into the next month.
            calendar.add(Calendar.DATE, 1)
            val dateStr = CycleDateUtils.dayFormat.format(calendar.time)
            val isFuture = calendar.timeInMillis > todayCal.timeInMillis
            val recordType = CycleDateHelper.getDayType(dateStr).let { type ->
                when (type) {
                    "MENSTRUAL" -> RecordType.MENSTRUAL
                    "PREDICTED_MENSTRUAL" -> RecordType.PREDICTED_MENSTRUAL
                    "OVULATION" -> RecordType.OVULATION
                    else -> null
                }
            }
            val isChecked = dateStr == selectedDate
            dates.add(CalendarDay(
                solarDate = calendar.get(Calendar.DAY_OF_MONTH),
                lunarDate = CycleDateHelper.getLunarText(calendar.time),
                isCurrentMonth = false,
                isFuture = isFuture,
                isSelected = isChecked,
                menstrualType = recordType
            ))
        }

        days.addAll(dates)
        // The whole list is replaced, so every cell is redrawn.
        adapter.items = days
        adapter.notifyDataSetChanged()

        // The let block ends in a Unit value, so the run branch below runs only when selectedDate
        // is null.
        selectedDate?.let { date ->
            binding.cardLayout4.visibility = View.VISIBLE
            // When isPeriodEnded is true for the date, the label reads "月经走了"; otherwise it reads
            // "月经来了".
            val isInPeriod = CycleDateHelper.isPeriodEnded(date)
            val labelText = if (isInPeriod) "月经走了" else "月经来了"
            // "是" is highlighted for recorded or predicted period days, and "否" is highlighted for
            // all other days. Both use white text either way.
            val isYesSelected = CycleDateHelper.isMenstrualDay(date) ||
                                CycleDateHelper.isPredictedDay(date)
            binding.labelText3.text = labelText
            if (isYesSelected) {
                binding.btnYes.setBackgroundResource(R.drawable.toggle_yes_on)
                binding.btnYes.setTextColor(Color.WHITE)
                binding.btnNo.setBackgroundResource(R.drawable.toggle_no_off)
                binding.btnNo.setTextColor(Color.WHITE)
            } else {
                binding.btnYes.setBackgroundResource(R.drawable.toggle_yes_off)
                binding.btnYes.setTextColor(Color.WHITE)
                binding.btnNo.setBackgroundResource(R.drawable.toggle_no_on)
                binding.btnNo.setTextColor(Color.WHITE)
            }
            // The four detail rows appear only on bleeding days; on any other day all four are
            // hidden.
            val isBleedingDay = CycleDateHelper.isBleedingDay(date)

            if (isBleedingDay) {
                binding.llBleeding.visibility = View.VISIBLE
                binding.llSymptoms.visibility = View.VISIBLE
                binding.llColor.visibility = View.VISIBLE
                binding.llPain.visibility = View.VISIBLE

                // Joins the bleeding status and flow level names with a full-width comma. If there
                // is no record, or neither field is set, the result is null and the row falls back
                // to its image.
                val flowText = CycleDateHelper.getDayRecord(date)?.let { dayRecord ->
                    val parts = mutableListOf<String>()
                    dayRecord.bleedingStatus?.let { parts.add(it.displayName) }
                    dayRecord.flowLevel?.let { parts.add(it.displayName) }
                    if (parts.isNotEmpty()) parts.joinToString("，") else null
                }
                if (flowText != null) {
                    binding.ivBleedingRight.visibility = View.GONE
                    binding.tvBleedingRight.visibility = View.VISIBLE
                    binding.tvBleedingRight.text = flowText
                    binding.tvBleedingRight.setTextColor(Color.GRAY)
                } else {
                    CommonUtils.showImageHideText(binding.ivBleedingRight, binding.tvBleedingRight)
                }

                // 症状最多显示 3 个，超出时以“等”结尾
                val symptomsText = CycleDateHelper.getSymptomsRecord(date)?.selectedSymptoms?.takeIf { it.isNotEmpty() }?.let { symptoms ->
                    if (symptoms.size <= 3) {
                        symptoms.joinToString("，") { it.displayName }
                    } else {
                        // With five symptoms, the first three names are joined and "等" is added.
                        // An empty list becomes null through takeIf, so the image is shown
                        // instead.
                        buildString {
                            append(symptoms.take(3).joinToString("，") { it.displayName })
                            append("等")
                        }
                    }
                }
                if (symptomsText != null) {
                    binding.ivSymptomsRight.visibility = View.GONE
                    binding.tvSymptomsRight.visibility = View.VISIBLE
                    binding.tvSymptomsRight.text = symptomsText
                    binding.tvSymptomsRight.setTextColor(Color.GRAY)
                } else {
                    CommonUtils.showImageHideText(binding.ivSymptomsRight, binding.tvSymptomsRight)
                }

                // Colour and pain each hold a single choice and are shown by its display name, or
                // by the image when nothing is recorded.
                val colorText = CycleDateHelper.getColorRecord(date)?.selectedColor?.displayName
                if (colorText != null) {
                    binding.ivColorRight.visibility = View.GONE
                    binding.tvColorRight.visibility = View.VISIBLE
                    binding.tvColorRight.text = colorText
                    binding.tvColorRight.setTextColor(Color.GRAY)
                } else {
                    CommonUtils.showImageHideText(binding.ivColorRight, binding.tvColorRight)
                }

                val painText = CycleDateHelper.getPainRecord(date)?.selectedPain?.displayName
                if (painText != null) {
                    binding.ivPainRight.visibility = View.GONE
                    binding.tvPainRight.visibility = View.VISIBLE
                    binding.tvPainRight.text = painText
                    binding.tvPainRight.setTextColor(Color.GRAY)
                } else {
                    CommonUtils.showImageHideText(binding.ivPainRight, binding.tvPainRight)
                }
            } else {
                hideDetailLayouts()
            }
        } ?: run {
            // With no selected date, the card and all four detail rows are hidden.
            binding.cardLayout4.visibility = View.GONE
            hideDetailLayouts()
        }

        // The month title is the first child of tvCurrentMonth. It is updated only when that child
        // is a TextView, for example "2025-03".
        val titleChild = binding.tvCurrentMonth.getChildAt(0)
        if (titleChild is TextView) {
            titleChild.text = String.format("%04d-%02d", year, month)
        }
    }

    override fun finish() {
        super.finish()
        // Posts "4" on "toFragment" after super.finish has been called.
        LiveEventBus.get<String>("toFragment").post("4")
    }

    override fun onResume() {
        super.onResume()
        // Reads every day's data from CycleDateHelper again each time the activity comes back to
        // the foreground.
        refreshCalendar()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared right after the call, so later onStart calls skip the ad until
        // initData sets the flag again.
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_men", this)
            shouldShowAd = false
        }
    }
}
