/*
 * Drives the calendar screen the way a user does, by tapping grid cells and the yes and no
 * buttons. It then checks what was stored under the per-date start and end keys, how cells are
 * coloured, and which record rows show. It also checks what the statistics, legend and
 * month-picker screens display. The helpers share one path: cell lays the grid out so a day's
 * holder exists, select clicks that cell and returns the date the activity reports, and tap clicks
 * a view anywhere in the window, popups included. Every click is followed by idling the main
 * looper, so posted work has finished before an assertion reads state.
 */
package com.dradedor.ydjkb.mcal

import ads.AdUtils
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cycle.CycleDateHelper
import app.menstrual.model.CalendarDay
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.CycleStatisticsActivity
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.dradedor.ydjkb.splash.ui.NounActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenstrualCalendarTest {
    /**
     * The ARGB value expected on the background of a day cell inside a period; toInt keeps the
     * same bits as a signed Int so it can be compared with ColorDrawable.color.
     */
    private val period = 0xFFFF841A.toInt()

    /**
     * Runs the tasks that are due on the paused main looper; without it, work posted by a click
     * would not have taken effect when the assertions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MenstrualCycleActivity =
        Robolectric.buildActivity(MenstrualCycleActivity::class.java).setup().get().also { idle() }

    /** The grid cell of [day] in the month on screen. */
    private fun cell(a: MenstrualCycleActivity, day: Int): View {
        val rv = a.binding.recordList
        // Robolectric does not lay views out by itself, so the grid is measured at a fixed width
        // with an unspecified height, which lets every row be laid out and bound; otherwise
        // findViewHolderForAdapterPosition can return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Only cells of the displayed month match, so a day number that also appears among the
        // leading or trailing days of neighbouring months is not picked; a day that is absent
        // gives -1, and the !! below then throws.
        val position = a.adapter.items.indexOfFirst { it is CalendarDay && it.isCurrentMonth && it.solarDate == day }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when the day's background is not a plain colour, so it then differs from period.
     */
    private fun cellColor(a: MenstrualCycleActivity, day: Int) =
        (cell(a, day).findViewById<View>(R.id.tv_day_month_layout).background as? ColorDrawable)?.color

    private fun select(a: MenstrualCycleActivity, day: Int): String {
        cell(a, day).performClick()
        idle()
        // The date string of the clicked cell, in the year-month-day form that the tests slice
        // with substring(5, 7) to get the month.
        return a.selectedDate!!
    }

    private fun tap(a: MenstrualCycleActivity, id: Int) {
        a.window.decorView.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Empty string when no start is stored for that date; a recorded start is stored as the date
     * itself, as the assertions compare.
     */
    private fun startKey(date: String) = AdUtils.getString(CycleDateHelper.buildKey(date, "menstrual_start_date_"), "")

    private fun endKey(date: String) = AdUtils.getString(CycleDateHelper.buildKey(date, "menstrual_end_date_"), "")

    /** Picks [year] and [month] (1 to 12) in the month picker. */
    private fun showMonth(a: MenstrualCycleActivity, year: Int, month: Int) {
        a.binding.tvCurrentMonth.performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        dialog.findViewById<NumberPicker>(R.id.year_picker)!!.value = year
        // These pickers take months 1 to 12, unlike Calendar.MONTH.
        dialog.findViewById<NumberPicker>(R.id.month_picker)!!.value = month
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick(); idle()
    }

    @Test
    fun markingStartColoursThePeriodAndShowsTheRecordRows() {
        val a = launch()
        val date = select(a, 10)
        // Yes on an unmarked day records it as a period start.
        tap(a, a.binding.btnYes.id)

        assertEquals(date, startKey(date))
        // Day 12, two days after the tapped start, is coloured too, so marking a start colours the
        // following days and not only the tapped cell.
        assertEquals(period, cellColor(a, 12))
        assertEquals("月经来了", a.binding.labelText3.text.toString())
        listOf(a.binding.llBleeding, a.binding.llSymptoms, a.binding.llColor, a.binding.llPain)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun popupChoicesAreSavedAndShownAfterReopening() {
        val a = launch()
        select(a, 10)
        tap(a, a.binding.btnYes.id)

        a.binding.llBleeding.performClick(); idle()
        tap(a, R.id.ll_has_bleeding); tap(a, R.id.ll_medium_flow); tap(a, R.id.btn_save)
        a.binding.llSymptoms.performClick(); idle()
        tap(a, R.id.ll_nausea); tap(a, R.id.ll_cramps); tap(a, R.id.btn_save)
        a.binding.llColor.performClick(); idle()
        tap(a, R.id.ll_dark_red); tap(a, R.id.btn_save)
        a.binding.llPain.performClick(); idle()
        tap(a, R.id.ll_mild_pain); tap(a, R.id.btn_save)

        // A fresh activity can only show what was persisted, so matching texts prove the popup
        // choices were saved and not merely held by the first screen.
        val b = launch()
        select(b, 10)
        assertEquals("有出血，量中", b.binding.tvBleedingRight.text.toString())
        // Nausea was tapped before cramps, yet cramps is listed first, so the row follows a fixed
        // order rather than tap order.
        assertEquals("痉挛，恶心", b.binding.tvSymptomsRight.text.toString())
        assertEquals("暗红色", b.binding.tvColorRight.text.toString())
        assertEquals("轻微疼痛", b.binding.tvPainRight.text.toString())
    }

    @Test
    fun cancellingTheStartClearsIt() {
        val a = launch()
        val date = select(a, 10)
        tap(a, a.binding.btnYes.id)
        // No on a day that is already a start undoes that start.
        tap(a, a.binding.btnNo.id)

        assertEquals("", startKey(date))
        // Day 12 loses the period colour together with the start.
        assertNotEquals(period, cellColor(a, 12))
        assertEquals(View.GONE, a.binding.llBleeding.visibility)
    }

    @Test
    fun cancellingAnOlderPeriodLeavesTheLatestOne() {
        val a = launch()
        // the latest period: the 3rd to the 6th of this month
        val latest = select(a, 3); tap(a, a.binding.btnYes.id)
        val latestEnd = select(a, 6); tap(a, a.binding.btnYes.id)
        // an older one last month: the 10th to the 15th
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's 1 to 12.
        showMonth(a, last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1)
        val older = select(a, 10); tap(a, a.binding.btnYes.id)
        val olderEnd = select(a, 15); tap(a, a.binding.btnYes.id)
        assertEquals(olderEnd, endKey(older))

        // the card cancels the older end, then the older start
        select(a, 15); tap(a, a.binding.btnNo.id)
        // Cancelling on the recorded end day removes only the end; the older start remains until
        // the next step.
        assertEquals("已取消结束日期", ShadowToast.getTextOfLatestToast())
        assertEquals("", endKey(older))
        select(a, 10); tap(a, a.binding.btnNo.id)
        assertEquals("已取消月经记录", ShadowToast.getTextOfLatestToast())
        assertEquals("", startKey(older))

        // the latest period stays, and the statistics screen shows it
        assertEquals(latest, startKey(latest))
        assertEquals(latestEnd, endKey(latest))
        a.binding.tvStatistics.performClick(); idle()
        // Robolectric records a started intent without launching it, so the statistics screen is
        // built from the intent the calendar fired.
        val s = Robolectric.buildActivity(CycleStatisticsActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // Characters 5 and 6 of a year-month-day string are the month, for example "03".
        val m = latest.substring(5, 7)
        assertEquals("$m.03 - $m.06", s.binding.tvPeriodRange.text.toString())
    }

    @Test
    fun noOnAnUnmarkedDayMarksNothing() {
        val a = launch()
        val date = select(a, 10)
        // With no start recorded, no has nothing to cancel.
        tap(a, a.binding.btnNo.id)

        assertEquals("", startKey(date))
        assertEquals(View.GONE, a.binding.llBleeding.visibility)
    }

    @Test
    fun monthPickerMovesTheGrid() {
        val a = launch()
        // Month 5 is May, since the picker takes 1 to 12.
        showMonth(a, 2023, 5)

        assertEquals("2023-05", (a.binding.tvCurrentMonth.getChildAt(0) as TextView).text.toString())
        // May 2023 starts on a Monday: one day of April leads, then the 31 days of May
        val days = a.adapter.items.filterIsInstance<CalendarDay>()
        // A month that begins on a Monday with exactly one leading day means the grid's weeks
        // begin on Sunday.
        assertEquals(30, days[0].solarDate)
        assertEquals(31, days.count { it.isCurrentMonth })
    }

    @Test
    fun legendOpensAndCloses() {
        val a = launch()
        a.binding.legendLayout.performClick(); idle()
        // nextStartedActivity returns the intent the click fired, and that intent is used below to
        // build the legend screen.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(NounActivity::class.java.name, intent.component!!.className)

        val legend = Robolectric.buildActivity(NounActivity::class.java, intent).setup().get()
        legend.binding.imageView.performClick(); idle()
        // Tapping the image closes the legend by finishing its activity.
        assertTrue(legend.isFinishing)
    }

    @Test
    fun lunarTextIsTheChineseLunarDay() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // 2024-02-10 was the first day of the first lunar month
        assertEquals("十五", CycleDateHelper.getLunarText(format.parse("2024-02-24")!!))
        // The first checked day is 14 days after the first lunar day, so it is the fifteenth; this
        // one is 22 days after it, because February of that year has 29 days, so it is the
        // twenty-third.
        assertEquals("廿三", CycleDateHelper.getLunarText(format.parse("2024-03-03")!!))
    }
}
