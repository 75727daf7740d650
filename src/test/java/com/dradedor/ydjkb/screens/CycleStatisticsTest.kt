/*
 * Records a period on the calendar screen with the same clicks a user makes, then opens the
 * statistics screen from the intent the calendar fired. It checks both the empty layout and the
 * filled one. Day 1 is marked as the start and day 3 as the end, and day 2 gets colour and symptom
 * choices. The statistics screen must then show the range, the days since the end and the stored
 * choices, with "--" in rows that were never set.
 */
package com.dradedor.ydjkb.screens

import android.view.View
import app.menstrual.model.CalendarDay
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.CycleStatisticsActivity
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CycleStatisticsTest {

    private fun calendar(): MenstrualCycleActivity =
        Robolectric.buildActivity(MenstrualCycleActivity::class.java).setup().get().also { idleMain() }

    /** Taps day [day] of the month on screen, as the user selects it. */
    private fun select(a: MenstrualCycleActivity, day: Int): String {
        val rv = a.binding.recordList
        // Without an explicit measure and layout Robolectric leaves the grid unbound; an
        // unspecified height lets all rows bind, so the day's holder is found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val position = a.adapter.items.indexOfFirst { it is CalendarDay && it.isCurrentMonth && it.solarDate == day }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()
        return a.selectedDate!!
    }

    private fun tap(a: MenstrualCycleActivity, id: Int) {
        a.window.decorView.findViewById<View>(id).performClick()
        idleMain()
    }

    private fun openStatistics(a: MenstrualCycleActivity): CycleStatisticsActivity {
        a.binding.tvStatistics.performClick()
        idleMain()
        val intent = shadowOf(a).nextStartedActivity
        // Robolectric records the started intent without launching it, so the screen is built from
        // that intent here.
        return Robolectric.buildActivity(CycleStatisticsActivity::class.java, intent).setup().get()
    }

    @Test
    fun nothingRecordedShowsTheEmptyLayout() {
        // With nothing recorded, only the empty layout is shown.
        val s = openStatistics(calendar())
        assertEquals(View.VISIBLE, s.binding.emptyLayout.visibility)
        assertEquals(View.GONE, s.binding.contentLayout.visibility)
    }

    @Test
    fun recordedPeriodShowsItsRangeDaysAndSummaries() {
        val a = calendar()
        select(a, 1)
        tap(a, a.binding.btnYes.id)
        val end = select(a, 3)
        tap(a, a.binding.btnYes.id)
        // Day 2 is selected so that the popups below save their choices against it.
        select(a, 2)
        a.binding.llColor.performClick(); idleMain()
        tap(a, R.id.ll_dark_red); tap(a, R.id.btn_save)
        a.binding.llSymptoms.performClick(); idleMain()
        tap(a, R.id.ll_nausea); tap(a, R.id.ll_cramps); tap(a, R.id.btn_save)

        val s = openStatistics(a)
        val month = end.substring(5, 7)
        // Whole days from the end date's midnight to now, truncated by integer division, so 2.9
        // days gives 2; the parse uses the default zone.
        val daysSince = ((Date().time - SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(end)!!.time) / 86_400_000L).toInt()
        assertEquals(View.VISIBLE, s.binding.contentLayout.visibility)
        assertEquals(View.GONE, s.binding.emptyLayout.visibility)
        assertEquals(SimpleDateFormat("yyyy年", Locale.getDefault()).format(Date()), s.binding.tvYear.text.toString())
        assertEquals("$month.01 - $month.03", s.binding.tvPeriodRange.text.toString())
        assertEquals("距离上次${daysSince}天", s.binding.tvDaysSince.text.toString())
        assertEquals("暗红色", s.binding.tvColor.text.toString())
        assertEquals("痉挛，恶心", s.binding.tvSymptoms.text.toString())
        // Pain and bleeding were never chosen, so their rows show the placeholder.
        assertEquals("--", s.binding.tvPain.text.toString())
        assertEquals("--", s.binding.tvBleeding.text.toString())
    }
}
