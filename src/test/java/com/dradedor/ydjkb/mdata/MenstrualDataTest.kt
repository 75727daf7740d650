/*
 * Exercises the menstrual view model and the repository singleton behind it. Each test records,
 * cancels or toggles period days through the view model, then waits on the view model's observable
 * values until the asynchronous results have landed. Because the repository is one process-wide
 * instance, setUp empties its lists, settings and id counter and creates a new view model before
 * every test. Persistence is checked by constructing a second repository, which can only hold what
 * the first one stored, and comparing the two.
 */
package com.dradedor.ydjkb.mdata

import android.os.Looper
import ads.AdUtils
import app.menstrual.model.MenstrualCycle
import app.menstrual.model.MenstrualSettings
import app.menstrual.model.PeriodStatus
import app.menstrual.model.RecordType
import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import com.jalravia.health.splash.viewmodel.MenstrualViewModel
import com.jalravia.health.splash.viewmodel.togglePeriod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MenstrualDataTest {
    // The repository only records days of the current month
    private val month = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Calendar.getInstance().time)
    /**
     * Start and end give a period of days 1 to 5 inclusive, five days.
     */
    private val start = "$month-01"
    private val end = "$month-05"
    /**
     * A getter, so every use asks getInstance again instead of keeping a reference captured when
     * the test object was built.
     */
    private val repo get() = MenstrualRepository.getInstance()
    private lateinit var vm: MenstrualViewModel

    @Before
    fun setUp() {
        // The singleton outlives a test's app data
        repo.records.clear(); repo.cycles.clear(); repo.settings = MenstrualSettings(); repo.idCounter.set(1)
        vm = MenstrualViewModel()
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between checks, about 4
     * seconds at most; if the condition still fails, the final assertTrue fails the test instead
     * of letting it hang.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    /**
     * True only for a record on that exact date that is flagged as actual, so predicted records
     * for the same day do not count.
     */
    private fun actualOn(date: String) = vm.menstrualRecords.value.orEmpty().any { it.date == date && it.isActual }

    private fun recordStartAndEnd() {
        vm.recordPeriodStart(start) {}
        waitFor { actualOn(start) }
        vm.recordPeriodEnd(end) {}
        // Waiting on both the summary and the end day's record means neither value is read before
        // it has been published.
        waitFor { vm.cycleSummary.value?.totalCycles == 1 && actualOn(end) }
    }

    @Test
    fun recordingStartAndEndGivesMonthRecordsAndSummary() {
        recordStartAndEnd()
        assertTrue(vm.operationResult.value!!)
        // Days 1 to 5 inclusive give 5.
        assertEquals(5, vm.cycleSummary.value!!.avgPeriodLength)
        // start..end are the period; the rest of the month gets predictions
        assertEquals(5, vm.menstrualRecords.value!!.filter { it.isActual }.map { it.date }.distinct().size)
        assertTrue(vm.menstrualRecords.value!!.any { it.type == RecordType.OVULATION })
    }

    @Test
    fun closingACycleSetsItsPeriodLengthAndKeepsItsCycleLength() {
        vm.recordPeriodStart(start) {}
        waitFor { actualOn(start) }
        vm.recordPeriodEnd("$month-03") {}
        waitFor { vm.cycleSummary.value?.totalCycles == 1 }
        // Days 1 to 3 inclusive give 3.
        assertEquals(3, vm.cycleSummary.value!!.avgPeriodLength)
        assertEquals(28, vm.cycleSummary.value!!.lastCycleLength)
        // Reopened and closed again
        vm.cancelPeriodEnd("$month-03") {}
        // Cancelling the end reopens the cycle, so it drops out of the completed count.
        waitFor { vm.cycleSummary.value?.totalCycles == 0 }
        vm.recordPeriodEnd("$month-03") {}
        waitFor { vm.cycleSummary.value?.totalCycles == 1 }
        // Closing the cycle a second time leaves its cycle length as it was.
        assertEquals(28, vm.cycleSummary.value!!.lastCycleLength)
    }

    @Test
    fun cycleGapAcrossDaylightSavingCountsWholeDays() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // Clocks go forward on 2024-03-31
            repo.cycles.add(MenstrualCycle(1, "2024-03-20", "2024-03-24", 28, 5, true, 0))
            // The two starts are 28 days apart, which across the switch is 28 × 24 − 1 hours;
            // dividing that many milliseconds by 86,400,000 and truncating would give 27, so 28
            // shows that whole calendar days are counted.
            repo.cycles.add(MenstrualCycle(2, "2024-04-17", "2024-04-21", 28, 5, true, 0))
            vm.loadCycleSummary()
            waitFor { vm.cycleSummary.value != null }
            assertEquals(28, vm.cycleSummary.value!!.avgCycleLength)
        } finally {
            // The default zone is global, so it is restored even when an assertion fails, keeping
            // later tests in the usual zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun statusAfterRecordingIsTheSelectedDaysOwn() {
        vm.setSelectedDate(start)
        vm.recordPeriodStart(start) {}
        waitFor { actualOn(start) && vm.selectedDate.value == start }
        // Extra rounds let any later status updates settle, so the assertion reads the final value
        // for the selected day.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(PeriodStatus.IN_PERIOD, vm.periodStatus.value)
        var inPeriod = false
        // Day 3 falls inside the open period that starts on day 1, even though only the start was
        // recorded.
        vm.isInCurrentPeriod("$month-03") { inPeriod = it }
        waitFor { inPeriod }
    }

    @Test
    fun newRepositoryRestoresStoredData() {
        recordStartAndEnd()
        // A new instance rather than getInstance, so its contents can only come from stored data.
        val restored = MenstrualRepository()
        assertEquals(repo.cycles, restored.cycles)
        assertEquals(repo.records.map { it.date to it.type }, restored.records.map { it.date to it.type })
        assertEquals(repo.idCounter.get(), restored.idCounter.get())
    }

    @Test
    fun cancellingEndThenStartRemovesTheMarks() {
        recordStartAndEnd()
        vm.cancelPeriodEnd(end) {}
        waitFor { vm.cycleSummary.value?.totalCycles == 0 }
        // Reading from a fresh repository checks what was stored, not just the in-memory
        // singleton.
        assertFalse(MenstrualRepository().cycles.single().isComplete)

        vm.cancelMenstrualStart(start) {}
        waitFor { !actualOn(start) }
        assertTrue(MenstrualRepository().cycles.isEmpty())
    }

    @Test
    fun toggleOnTheRecordedEndDayCancelsTheEnd() {
        recordStartAndEnd()
        vm.handlePeriodToggle(end) {}
        waitFor { vm.cycleSummary.value?.totalCycles == 0 }
        assertTrue(vm.operationResult.value!!)
        assertFalse(MenstrualRepository().cycles.single().isComplete)
        // The view model's togglePeriod does the same
        vm.recordPeriodEnd(end) {}
        waitFor { vm.cycleSummary.value?.totalCycles == 1 }
        // togglePeriod suspends, so runBlocking runs it to completion on the test thread.
        runBlocking { vm.togglePeriod(end) {} }
        waitFor { vm.cycleSummary.value?.totalCycles == 0 }
    }

    @Test
    fun clearAllDataEmptiesRecordsAndSelection() {
        recordStartAndEnd()
        vm.setSelectedDate(start)
        // The key holds the year and a zero-based month, so a start in month "03" uses 2.
        val key = "selected_date_${start.substring(0, 4)}_${start.substring(5, 7).toInt() - 1}"
        assertEquals(start, AdUtils.getString(key, ""))

        vm.clearAllData {}
        waitFor { vm.menstrualRecords.value!!.isEmpty() && vm.cycleSummary.value == null }
        assertEquals("", AdUtils.getString(key, ""))
        assertTrue(MenstrualRepository().records.isEmpty())
    }

    @Test
    fun settingsSaveStoresRegeneratedPredictions() {
        recordStartAndEnd()
        // Predictions are dropped first, so any prediction found afterwards was generated by the
        // settings update.
        repo.records.removeAll { !it.isActual }

        val settings = MenstrualSettings(30, 6, false, 2)
        vm.updateSettings(settings) {}
        waitFor { vm.settings.value == settings }

        val restored = MenstrualRepository()
        assertEquals(settings, restored.settings)
        assertTrue(restored.records.any { it.type == RecordType.OVULATION && !it.isActual })
    }
}
