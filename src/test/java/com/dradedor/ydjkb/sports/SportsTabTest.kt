/*
 * Robolectric tests of the sports tab fragment: the popup that sets the four daily goals, adding
 * exercise data, and the rollover to a new day. launchTab hosts the fragment in a bare
 * AppCompatActivity and keeps that activity in a field, so fill and the button lookups can reach
 * the popup's views through the window's decor view. State lives in AdUtils under sports_ keys;
 * saveGoals seeds the four goals that adding data and the rollover depend on. click idles the main
 * looper after each tap, so popups and toasts are settled before the next step.
 */
package com.dradedor.ydjkb.sports

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import ads.AdUtils
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.FragmentSportsBinding
import com.dradedor.ydjkb.splash.ui.SportsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SportsTabTest {
    private lateinit var activity: AppCompatActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The Sports tab hosted in a plain activity with the app theme. */
    private fun launchTab(): FragmentSportsBinding {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the built but not yet created activity, because setTheme has to come
        // before any view inflates; the fragment then inflates under the app theme.
        controller.get().setTheme(R.style.Theme_App)
        activity = controller.setup().get()
        val fragment = SportsFragment()
        // commitNow attaches the fragment synchronously, so its binding is ready once the looper
        // has idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment.binding
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun fill(id: Int, text: String) =
        activity.window.decorView.findViewById<EditText>(id).setText(text)

    private fun saveGoals() {
        AdUtils.putValue("sports_goal_steps", "8000")
        AdUtils.putValue("sports_goal_calories", "500")
        AdUtils.putValue("sports_goal_exercise_time", "60")
        AdUtils.putValue("sports_goal_activity_time", "2")
    }

    @Test
    fun goalsPopupSavesTheFourGoals() {
        val binding = launchTab()
        click(binding.imageOne)
        fill(R.id.et_steps, "8000")
        fill(R.id.et_calories, "500")
        fill(R.id.et_exercise_time, "60")
        fill(R.id.et_activity_time, "2")
        click(activity.window.decorView.findViewById(R.id.btn_confirm))

        assertEquals("目标设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals("8000", AdUtils.getString("sports_goal_steps", ""))
        assertEquals("2", AdUtils.getString("sports_goal_activity_time", ""))
        assertEquals("/8000步数", binding.textSeven.text.toString())
        assertEquals("/500千卡", binding.textThree.text.toString())
    }

    @Test
    fun goalsPopupRequiresEveryField() {
        val binding = launchTab()
        click(binding.imageOne)
        fill(R.id.et_steps, "8000")
        // Only steps is filled, so validation stops at calories, the second field, and no goal is
        // stored.
        click(activity.window.decorView.findViewById(R.id.btn_confirm))

        assertEquals("请设置热量目标", ShadowToast.getTextOfLatestToast())
        assertEquals("", AdUtils.getString("sports_goal_steps", ""))
    }

    @Test
    fun addingDataWithoutGoalsAsksForGoals() {
        val binding = launchTab()
        click(binding.imageTwo)

        assertEquals("请先添加运动目标", ShadowToast.getTextOfLatestToast())
        // Without stored goals no data popup opens, so et_steps is found nowhere in the window.
        assertEquals(null, activity.window.decorView.findViewById<View>(R.id.et_steps))
    }

    @Test
    fun exerciseDataIsAddedToTheTotalsAndShown() {
        saveGoals()
        val binding = launchTab()
        click(binding.imageTwo)
        fill(R.id.et_steps, "3000")
        fill(R.id.et_calories, "120.5")
        click(activity.window.decorView.findViewById(R.id.btn_save))
        click(binding.imageTwo)
        fill(R.id.et_steps, "1000")
        click(activity.window.decorView.findViewById(R.id.btn_save))

        assertEquals("数据添加成功", ShadowToast.getTextOfLatestToast())
        // Steps add up to 3000 + 1000 = 4000. Calories stay 120.5 because the second entry leaves
        // them blank. textSix, filled in neither entry, shows 0.
        assertEquals("4000", AdUtils.getString("sports_steps", ""))
        assertEquals("4000", binding.textEight.text.toString())
        assertEquals("120.5", binding.textFour.text.toString())
        assertEquals("0", binding.textSix.text.toString())
    }

    @Test
    fun aNewDayArchivesYesterdayAndClearsTheTotals() {
        saveGoals()
        // A past reset date makes the fragment archive the stored totals when it starts. The
        // record joins the date, steps, calories, two blank fields and the four goals, and then
        // the totals are cleared.
        AdUtils.putValue("last_reset_date", "2024-05-01")
        AdUtils.putValue("sports_steps", "5000")
        AdUtils.putValue("sports_calories", "300")
        val binding = launchTab()

        assertEquals("2024-05-01,5000,300,,,8000,500,60,2", AdUtils.getString("sports_records", ""))
        assertEquals("", AdUtils.getString("sports_steps", ""))
        assertEquals("0", binding.textFour.text.toString())
        // The reset date must move off the old day; the test does not pin it to today.
        assertTrue(AdUtils.getString("last_reset_date", "") != "2024-05-01")
    }
}
