/*
 * Robolectric tests of the water intake screen: the quick-add buttons, the goal picker sheet,
 * deleting a drink, and the reset on a new day. Each click idles the main looper; the tests then
 * read the binding's texts and the AdUtils keys today_water and daily_goal. rows reads the amount
 * and time from each entry row in layout2, the list of today's drinks. The expected percentages
 * follow from the default goal of 1600 ml, which the remaining 1300 ml after a 300 ml total also
 * shows.
 */
package com.dradedor.ydjkb.sports

import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdUtils
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityWaterRecordBinding
import com.dradedor.ydjkb.splash.ui.WaterRecordActivity
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WaterRecordTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityWaterRecordBinding {
        val activity = Robolectric.buildActivity(WaterRecordActivity::class.java).setup().get()
        idle()
        return activity.binding
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Amount and time of each row of today's list. */
    private fun rows(b: ActivityWaterRecordBinding) = (0 until b.layout2.childCount).map { i ->
        val row = b.layout2.getChildAt(i)
        row.findViewById<TextView>(R.id.text1).text.toString() to row.findViewById<TextView>(R.id.text2).text.toString()
    }

    @Test
    fun twoDrinksRaiseTheTotalAndAreListedWithTheirTimes() {
        val b = launch()
        click(b.image1)
        click(b.image2)

        assertEquals("喝了200ml的水哦", ShadowToast.getTextOfLatestToast())
        assertEquals(300, AdUtils.getInt("today_water", 0))
        assertEquals("300ml", b.text6.text.toString())
        assertEquals("1300ml", b.text5.text.toString())
        // 300 of 1600 ml is 18.75%, shown as 18%, so the fraction is dropped rather than rounded.
        assertEquals("进度18%", b.text3.text.toString())
        assertEquals("（2次）", b.text4.text.toString())
        // The binding's text1 is the empty-list hint, hidden once there are entries.
        assertEquals(View.GONE, b.text1.visibility)
        val rows = rows(b)
        assertEquals(setOf("100ml", "200ml"), rows.map { it.first }.toSet())
        // Only the HH:mm form of the times is checked, since they come from the clock at the
        // moment of the click; the amounts are compared as a set, so row order does not matter.
        rows.forEach { assertTrue(it.second, it.second.matches(Regex("\\d\\d:\\d\\d"))) }
    }

    @Test
    fun reachingTheGoalIsCongratulated() {
        val b = launch()
        click(b.image4)
        click(b.image4)
        // image4 twice and image3 once make 600 + 600 + 400 = 1600 ml, exactly the default goal;
        // the 62% for 1000 ml in the next test fits the same amounts.
        click(b.image3)

        assertEquals("恭喜！已完成今日喝水目标！", ShadowToast.getTextOfLatestToast())
        assertEquals("进度100%", b.text3.text.toString())
        click(b.image1)
        // Once the goal is met, a further drink gets a different toast.
        assertEquals("已完成喝水目标哦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goalPickerChangesTheGoalAndThePercent() {
        val b = launch()
        click(b.image4)
        click(b.image3)
        assertEquals("进度62%", b.text3.text.toString())

        click(b.layout1)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("选择喝水目标", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        val picker = sheet.findViewById<NumberPicker>(R.id.picker)
        // The two pairs, 4 for 1600 ml and 8 for 2000 ml, fit 100 ml per picker step.
        assertEquals(4, picker.value) // 1600 ml, the default goal
        picker.value = 8 // 2000 ml
        click(sheet.findViewById(R.id.btn_confirm))

        assertEquals(2000, AdUtils.getInt("daily_goal", 0))
        assertEquals("2000ml", b.text2.text.toString())
        // 1000 of the new 2000 ml goal is 50%.
        assertEquals("进度50%", b.text3.text.toString())
        assertEquals(false, sheet.isShowing)
    }

    @Test
    fun deletingADrinkLowersTheTotal() {
        val b = launch()
        click(b.image1)
        click(b.image2)
        val row200 = (0 until b.layout2.childCount).map { b.layout2.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text1).text.toString() == "200ml" }
        // image6 is the row's delete control.
        click(row200.findViewById(R.id.image6))

        assertEquals(100, AdUtils.getInt("today_water", 0))
        assertEquals("100ml", b.text6.text.toString())
        assertEquals("（1次）", b.text4.text.toString())
        assertEquals(listOf("100ml"), rows(b).map { it.first })
    }

    @Test
    fun aNewDayResetsTheTotalAndTheList() {
        // A stored date before today, with a total and one JSON record, makes the launch clear
        // both.
        AdUtils.putValue("last_water_reset_date", "2024-05-01")
        AdUtils.putValue("today_water", 800)
        AdUtils.putValue("today_water_records", "[{\"amount\":800,\"time\":\"08:00\",\"timestamp\":1}]")
        val b = launch()

        assertEquals("0ml", b.text6.text.toString())
        assertEquals("（0次）", b.text4.text.toString())
        assertEquals(View.VISIBLE, b.text1.visibility)
        assertEquals(0, b.layout2.childCount)
    }
}
