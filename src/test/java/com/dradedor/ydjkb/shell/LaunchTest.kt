/*
 * Robolectric tests drive the app's launch flow: the splash screen and its agreement, the
 * uninstall-shortcut retain dialog, and the home screen's tab events. Robolectric records a
 * started activity's intent instead of starting the activity. Each test reads that intent through
 * the shadow and builds the next activity from it. The private helpers share the main looper: idle
 * runs it, and can also advance its clock, so posted and delayed work settles before any assert.
 * Tests of later launches first store the privacy_agreed and FirstLaunch flags through AdUtils, so
 * the splash screen skips its agreement.
 */
package com.dradedor.ydjkb.shell

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import ads.AdUtils
import app.common.util.CommonUtils
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.HomeActivity
import com.dradedor.ydjkb.splash.ui.SplashActivity
import com.dream.common.ui.activity.UninstallRetainActivity
import com.dream.common.ui.activity.WebActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * With the default of zero seconds this runs only the tasks already due; idle(3) also moves
     * the paused looper's clock three seconds, so delayed posts fire.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, and the
     * idle afterwards runs the work it posted before the test looks at its views.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Gives null instead of throwing when the view is absent, which the assertNull checks rely on.
     */
    private fun View.find(id: Int): View? = findViewById(id)

    @Test
    fun firstLaunchShowsAgreementAndAgreeingOpensHome() {
        val splash = launch()
        val decor = splash.window.decorView
        assertNotNull(decor.find(R.id.btn_agree))

        // Each nextStartedActivity call removes the intent it returns, so the privacy link's
        // intent must be taken before the next click adds another.
        decor.find(R.id.tv_privacy_policy)!!.performClick()
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))

        // the user agreement link opens WebActivity, whose action bar shows the title it was given
        decor.find(R.id.tv_user_agreement)!!.performClick()
        val agreement = Robolectric.buildActivity(WebActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val shown = ArrayList<View>().also { agreement.window.decorView.findViewsWithText(it, "用户协议", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.any { it.isShown })

        decor.find(R.id.btn_agree)!!.performClick()
        // Three seconds of looper time covers the delayed step the splash takes after agreeing,
        // before the flag, the removed button and the Home intent are checked.
        idle(3)
        assertTrue(AdUtils.getBool("privacy_agreed", false))
        assertNull(decor.find(R.id.btn_agree))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(listOf("运动", "健康", "BMI", "食谱", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        // Both flags are set before launch, so the splash takes its returning-user path and starts
        // Home without any idle beyond launch's own.
        AdUtils.putValue("privacy_agreed", true)
        AdUtils.putValue("FirstLaunch", false)
        val splash = launch()
        assertNull(splash.window.decorView.find(R.id.btn_agree))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun uninstallShortcutOpensTheRetainDialog() {
        AdUtils.putValue("privacy_agreed", true)
        AdUtils.putValue("FirstLaunch", false)
        // With this extra the splash starts the retain screen rather than Home.
        val splash = launch(Intent(Intent.ACTION_MAIN).putExtra("com.dream.common.action.UNINSTALL_SHORTCUT", true))
        val retainIntent = shadowOf(splash).nextStartedActivity
        assertEquals(UninstallRetainActivity::class.java.name, retainIntent.component!!.className)

        // the third button opens this app's settings page
        var retain = Robolectric.buildActivity(UninstallRetainActivity::class.java, retainIntent).setup().get()
        // The retain screen shows its choices in a dialog, so the buttons are found through the
        // latest dialog rather than the activity's own views.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_uninstall).performClick()
        val settings = shadowOf(retain).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + retain.packageName, settings.dataString)

        // exit finishes the task
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(retain.isFinishing)

        // keep closes the dialog and goes on to Home
        retain = Robolectric.buildActivity(UninstallRetainActivity::class.java, retainIntent).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_keep).performClick()
        assertTrue(!dialog.isShowing)
        assertEquals(HomeActivity::class.java.name, shadowOf(retain).nextStartedActivity.component!!.className)
    }

    @Test
    fun recreatedHomeLeavesNoStaleTabObserver() {
        // Counts AdManager log lines for the tab-1 interstitial key after a single toFragment
        // event; the log is cleared first, so each call counts only its own event.
        fun tabAdQueries(): Int {
            ShadowLog.clear()
            LiveEventBus.get<Any?>("toFragment").post("1")
            idle()
            return ShadowLog.getLogsForTag("AdManager").count { it.msg.startsWith("queryKeyState: interstitial_ad_on_tab_1 ") }
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val before = tabAdQueries()
        // A positive count shows that the live Home observes the event. After recreate, an equal
        // count means only the new instance answers; a leftover observer would raise the count.
        assertTrue(before > 0)
        // rotation: the old Home is destroyed, its tab-event observer goes with it
        home.recreate()
        assertEquals(before, tabAdQueries())
    }

    @Test
    fun navigationDetectionWithoutAProviderReturns() {
        // The test has no asserts: it passes if both calls return without throwing.
        CommonUtils.detectHuaweiNavigation()
        CommonUtils.detectAmapNavigation()
    }
}
