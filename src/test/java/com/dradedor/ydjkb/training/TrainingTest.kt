/*
 * Robolectric tests of training check-ins: the cards screen with a monthly counter for each
 * training type, the day calendar where today is checked in or cancelled, the report screen and
 * the month picker. Check-ins go through TrainingRecordRepository, whose shared instance
 * freshRepository drops before each test, so no records carry over. Repository work also runs off
 * the main thread. waitUntil therefore alternates draining the main looper with short sleeps until
 * the screen shows the expected text. Expected values are built from the current date, so they
 * hold on whichever day the tests run.
 */
package com.dradedor.ydjkb.training

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.menstrual.model.CalendarDay
import com.app.splash.repo.TrainingRecordRepository
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.BaseActivityActionListener
import com.dradedor.ydjkb.splash.ui.CalendarAdapter
import com.dradedor.ydjkb.splash.ui.ReportActivity
import com.dradedor.ydjkb.splash.ui.TrainActivity
import com.dradedor.ydjkb.splash.ui.TrainDayActivity
import com.shawnlin.numberpicker.NumberPicker
import helper.DatePickerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TrainingTest {
    private val now = Calendar.getInstance()
    private val year = now.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so 1 is added to match the 1-based month the screens use.
     */
    private val month = now.get(Calendar.MONTH) + 1
    private val today = String.format("%04d-%02d-%02d", year, month, now.get(Calendar.DAY_OF_MONTH))
    /**
     * daysInMonth is the denominator of each card's counter, for example 31 in May.
     */
    private val daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH)

    @Before
    fun freshRepository() {
        // The repository is a process-wide singleton; each test starts from its own (empty) app data.
        TrainingRecordRepository.instance = null
    }

    /** Runs the main looper until [done] holds (work also hops to the IO dispatcher). */
    private fun waitUntil(done: () -> Boolean) {
        // At most 300 rounds of about 10 ms each, about three seconds; if done never holds, it
        // returns quietly and the asserts that follow report the failure.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openDay(type: Int): TrainDayActivity {
        val intent = Intent().putExtra("type", type)
        val activity = Robolectric.buildActivity(TrainDayActivity::class.java, intent).setup().get()
        // The summary text fills in once the month's records have loaded.
        waitUntil { activity.binding.summaryText.text.isNotEmpty() }
        return activity
    }

    /**
     * single throws unless exactly one calendar cell is marked as today.
     */
    private fun todayCell(activity: TrainDayActivity): CalendarDay =
        (activity.binding.recyclerView.adapter as CalendarAdapter).items
            .filterIsInstance<CalendarDay>().single { it.isToday }

    private fun checkInToday(activity: TrainDayActivity) {
        activity.binding.btnCheckIn.performClick()
        // Waits for both the toast and a month count of 1; that count holds only because the
        // cleared repository has no earlier check-in this month.
        waitUntil { ShadowToast.getTextOfLatestToast() == "打卡成功" && activity.binding.summaryText.text.toString() == "本月打卡: 1次" }
    }

    @Test
    fun checkInMarksTheDayAndCountsOnlyOnItsCard() {
        val train = Robolectric.buildActivity(TrainActivity::class.java).setup()
        val cards = train.get().binding
        // All four cards start at 0 out of the month's days.
        waitUntil { cards.text2.text.toString() == "0/$daysInMonth" }
        cards.flTrain2.performClick()
        val opened = shadowOf(train.get()).nextStartedActivity
        // The second card opens the day screen with type 2.
        assertEquals(2, opened.getIntExtra("type", 0))

        val day = Robolectric.buildActivity(TrainDayActivity::class.java, opened).setup().get()
        waitUntil { day.binding.summaryText.text.isNotEmpty() }
        checkInToday(day)

        assertTrue(todayCell(day).isCheckedIn)
        assertEquals(View.VISIBLE, day.binding.btnCancelCheckIn.visibility)
        assertEquals("本月打卡: 1次", day.binding.summaryText.text.toString())

        // Pausing and resuming makes the cards screen reload its counts; only the type-2 card
        // rises to 1.
        train.pause().resume()
        waitUntil { cards.text2.text.toString() == "1/$daysInMonth" }
        assertEquals("0/$daysInMonth", cards.text1.text.toString())
        assertEquals("1/$daysInMonth", cards.text2.text.toString())
        assertEquals("0/$daysInMonth", cards.text3.text.toString())
        assertEquals("0/$daysInMonth", cards.text4.text.toString())
    }

    private fun openAndCloseCards(): WeakReference<TrainActivity> {
        val train = Robolectric.buildActivity(TrainActivity::class.java).setup()
        // The activity is taken through its whole lifecycle, and only a weak reference leaves this
        // method, so nothing in the test holds it.
        train.pause().stop().destroy()
        return WeakReference(train.get())
    }

    @Test
    fun aClosedCardsScreenIsLetGo() {
        val closed = openAndCloseCards()
        // Up to 20 collections with short pauses give the garbage collector time; if anything
        // still refers to the destroyed screen, the reference stays set and the assert fails.
        repeat(20) { if (closed.get() != null) { System.gc(); Thread.sleep(20) } }
        assertNull(closed.get())
    }

    @Test
    fun secondCheckInTheSameDayIsRefused() {
        val day = openDay(1)
        checkInToday(day)
        // A second check-in for the same type and day goes straight to the view model; the refusal
        // toast is expected, and still only one stored record.
        day.viewModel.checkIn(1, today)
        waitUntil { ShadowToast.getTextOfLatestToast() == "今日已打卡" }
        assertEquals("今日已打卡", ShadowToast.getTextOfLatestToast())
        assertEquals(1, TrainingRecordRepository.Companion.getInstance().records.size)
    }

    @Test
    fun cancellingUnmarksTheDay() {
        val day = openDay(3)
        checkInToday(day)
        day.binding.btnCancelCheckIn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消打卡成功" && day.binding.summaryText.text.toString() == "本月打卡: 0次" }

        assertEquals("取消打卡成功", ShadowToast.getTextOfLatestToast())
        assertFalse(todayCell(day).isCheckedIn)
        assertEquals(View.VISIBLE, day.binding.btnCheckIn.visibility)
        assertTrue(TrainingRecordRepository.Companion.getInstance().records.isEmpty())
    }

    @Test
    fun recordsSurviveANewRepository() {
        checkInToday(openDay(4))
        // A repository built directly, not through the cleared shared instance, must load the
        // stored record from app data; a nextId of 2 after that single record shows that ids
        // continue past it.
        val reloaded = TrainingRecordRepository()
        assertEquals(listOf(4 to today), reloaded.records.map { it.trainingType to it.date })
        assertEquals(2L, reloaded.nextId.get())
    }

    @Test
    fun reportOpensWithTheSummary() {
        val day = openDay(1)
        checkInToday(day)
        day.binding.tvCurrentMonth.performClick()
        val opened = shadowOf(day).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, opened.component!!.className)

        val report = Robolectric.buildActivity(ReportActivity::class.java, opened).setup().get()
        assertEquals("训练详情", report.findViewById<TextView>(R.id.reportTitle).text.toString())
        // One check-in today gives one day this month and a streak of one day.
        assertEquals("本月打卡1天，连续打卡1天", report.findViewById<TextView>(R.id.reportSummary).text.toString())
        assertEquals("继续保持", report.findViewById<TextView>(R.id.reportDesc).text.toString())
        assertEquals("打卡", report.findViewById<TextView>(R.id.reportEnd).text.toString())
    }

    @Test
    fun nextMonthAfterTodayIsRefused() {
        val day = openDay(1)
        // text2 steps to the next month, which is refused while the calendar shows the current
        // month, so currentMonth stays unchanged.
        day.binding.text2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下一月还没到", ShadowToast.getTextOfLatestToast())
        assertEquals(month, day.currentMonth)
    }

    @Test
    fun monthPickerConfirmMovesTheCalendar() {
        val day = openDay(1)
        day.binding.layout1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // January of last year has 31 days, which the cell count below checks; its first
        // current-month cell is day 1.
        dialog.findViewById<NumberPicker>(R.id.year_picker).value = year - 1
        dialog.findViewById<NumberPicker>(R.id.month_picker).value = 1
        dialog.findViewById<View>(R.id.confirm_btn).performClick()
        val label = day.binding.layout1.getChildAt(0) as TextView
        // The month label is layout1's first child, formatted as year-month.
        waitUntil { label.text.toString() == String.format("%04d-%02d", year - 1, 1) }

        assertEquals(String.format("%04d-%02d", year - 1, 1), label.text.toString())
        assertFalse(dialog.isShowing)
        val cells = (day.binding.recyclerView.adapter as CalendarAdapter).items.filterIsInstance<CalendarDay>()
        assertEquals(1, cells.first { it.isCurrentMonth }.solarDate)
        assertEquals(31, cells.count { it.isCurrentMonth })
    }

    @Test
    fun pickerLimitsTheMonthsOfTheCurrentYear() {
        val day = openDay(1)
        val helper = DatePickerHelper()
        // The picker opens on August of last year, a year earlier than the current one.
        helper.showDatePicker(day, BaseActivityActionListener(day, 1), year - 1, 8, true)
        // The year wheel moves to the current year while a later month than the current one is selected.
        helper.updateMonthRange(year, year, 5)
        val months = helper.monthPicker as NumberPicker
        assertEquals(5, months.maxValue)
        // The month cap of 5 pulls the selected 8 down to 5 and leaves only five month labels.
        assertEquals(5, months.value)
        assertEquals(5, months.displayedValues.size)
    }
}
