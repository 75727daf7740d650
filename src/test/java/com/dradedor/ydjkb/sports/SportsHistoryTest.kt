/*
 * Robolectric tests of the sports history screen, which reads the pipe-separated daily records
 * stored under sports_records and lists them in stored order under month headers. One test seeds
 * three days, deletes one through its confirm dialog, then checks the list, the rewritten string
 * and a reload. The other test checks that the empty view shows when no records are stored. shown
 * flattens the list into header texts and date-plus-steps texts, so a whole screen compares as one
 * list.
 */
package com.dradedor.ydjkb.sports

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ads.AdUtils
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.SportsRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SportsHistoryTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Header and day texts of the list, top to bottom. */
    private fun shown(list: LinearLayout): List<String> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        // Headers and day rows share the container; a row without month_title is a day row, so the
        // elvis operator picks whichever texts the row holds.
        row.findViewById<TextView>(R.id.month_title)?.text?.toString()
            ?: row.findViewById<TextView>(R.id.record_date).text.toString() + " " +
            row.findViewById<TextView>(R.id.record_steps).text.toString()
    }

    @Test
    fun historyGroupsByMonthAndAConfirmedDeleteKeepsTheRest() {
        // Fields 1 and 5 of each comma-separated record hold the steps and the steps goal:
        // 2024-05-02 shows 6000/8000, while 04-30 leaves both empty and shows 0/--.
        AdUtils.putValue(
            "sports_records",
            "2024-05-02,6000,,,,8000,,,|2024-05-01,5000,300,,,8000,500,60,2|2024-04-30,,100,,,,500,,"
        )
        val activity = Robolectric.buildActivity(SportsRecordActivity::class.java).setup().get()
        idle()
        val list = activity.binding.timeRecordContainer
        assertEquals(
            listOf("2024年05月", "05.02 6000/8000步", "05.01 5000/8000步", "2024年04月", "04.30 0/--步"),
            shown(list)
        )

        // Child 0 is the May header, so child 2 is the 05.01 row; deleting it leaves May with one
        // day.
        list.getChildAt(2).findViewById<View>(R.id.btn_delete).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("记录已删除", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2024年05月", "05.02 6000/8000步", "2024年04月", "04.30 0/--步"), shown(list))
        assertEquals("2024-05-02,6000,,,,8000,,,|2024-04-30,,100,,,,500,,", AdUtils.getString("sports_records", ""))
        // The rewritten archive still loads on the next visit.
        val again = Robolectric.buildActivity(SportsRecordActivity::class.java).setup().get()
        idle()
        // Two month headers plus two day rows make four children.
        assertEquals(4, again.binding.timeRecordContainer.childCount)
    }

    @Test
    fun noRecordsShowsTheEmptyView() {
        val activity = Robolectric.buildActivity(SportsRecordActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, activity.binding.downlod.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.downlod).visibility)
        assertEquals(View.GONE, activity.binding.timeRecordScrollView.visibility)
    }
}
