/*
 * Robolectric tests of the Health tab and the step service. Sensor readings become the stored
 * steps, calories and walking time that the tab shows. The service keeps counting across a restart
 * and a reboot and begins again on a new day. The goal and body-data forms validate, store and
 * show their input. Without the activity-recognition permission, the prompt either opens the app
 * settings or shows a refusal toast.
 */
package com.dradedor.ydjkb.health

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ads.AdUtils
import org.robolectric.RuntimeEnvironment
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.service.StepCounterService
import com.dradedor.ydjkb.splash.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HealthTabTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs only the main-looper tasks already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Launches Home and selects the Health tab, as the user does. */
    private fun openHealthTab(grant: Boolean = true): HomeActivity {
        // With the permission granted, the tab opens normally; with grant=false, the permission
        // prompt used by the last two tests is shown.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId goes through the navigation listener, as a tap would; idling then
        // lets the fragment switch finish.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.healthFragment
        idle()
        return activity
    }

    private fun HomeActivity.text(id: Int) = window.decorView.findViewById<TextView>(id).text.toString()

    /**
     * Only sets the text; the value is read when a later click submits the form.
     */
    private fun HomeActivity.type(id: Int, value: String) = window.decorView.findViewById<EditText>(id).setText(value)

    /**
     * Idles after the click, so dialogs and updates it posts are in place before the next step.
     */
    private fun HomeActivity.click(id: Int) {
        window.decorView.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun stepsFromTheSensorAreStoredAndShownOnTheTab() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).addSensor(counter)
        val activity = openHealthTab()

        // Opening the tab starts StepCounterService, but Robolectric only records the start, so
        // the test builds that service from the recorded intent itself.
        val start = shadowOf(app).nextStartedService
        assertEquals(StepCounterService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(StepCounterService::class.java, start).create().startCommand(0, 1).get()
        // Handling the start command registers the service as a listener on the step counter.
        assertTrue(shadowOf(sensorManager).hasListener(service, counter))

        // The first reading is the baseline; the next one adds 250 steps.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1000f)).build())
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1250f)).build())
        idle()

        // From 250 steps the service stores 10 calories and 2 for walking time, and the tab shows
        // those same three values.
        assertEquals(250, AdUtils.getInt("today_steps", -1))
        assertEquals(10, AdUtils.getInt("today_calories", -1))
        assertEquals(2L, AdUtils.getLong("walking_time", -1L))
        assertEquals("250", activity.text(R.id.itemText12))
        assertEquals("10", activity.text(R.id.itemText11))
        assertEquals("2", activity.text(R.id.itemText13))
    }

    /** Makes a sensor of [type] the device's only step source. */
    private fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(it)
    }

    /** Starts the step service the way the system does. */
    private fun startStepService() = Robolectric.buildService(StepCounterService::class.java).create().startCommand(0, 1)

    /**
     * Delivers one reading with the given values to every listener registered for that sensor.
     */
    private fun send(sensor: Sensor, vararg values: Float) = shadowOf(app.getSystemService(SensorManager::class.java))
        .sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())

    @Test
    fun aRestartedServiceCountsOnFromTodaysSteps() {
        val detector = addSensor(Sensor.TYPE_STEP_DETECTOR)
        // The first instance is kept so it can be destroyed; the second start builds a fresh
        // service.
        val first = startStepService()
        repeat(3) { send(detector, 1f) }
        first.destroy()
        startStepService()
        send(detector, 1f)
        // The new service continues from the stored 3, so one more detector event gives 4 rather
        // than 1.
        assertEquals(4, AdUtils.getInt("today_steps", -1))
    }

    @Test
    fun afterARebootTheCounterCountsOnFromTodaysSteps() {
        val counter = addSensor(Sensor.TYPE_STEP_COUNTER)
        val first = startStepService()
        send(counter, 1000f)
        send(counter, 1250f)
        // The device restarts: the hardware counter starts again from zero, and so does the service.
        first.destroy()
        startStepService()
        // The new service has no baseline and 30 is below the old one; the expected 280 is the
        // stored 250 plus all 30.
        send(counter, 30f)
        assertEquals(280, AdUtils.getInt("today_steps", -1))
    }

    @Test
    fun aServiceRunningIntoANewDayCountsTheNewDayFromZero() {
        val detector = addSensor(Sensor.TYPE_STEP_DETECTOR)
        startStepService()
        repeat(3) { send(detector, 1f) }
        // The service has been running since yesterday.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() - 86_400_000L))
        AdUtils.putValue("last_update_date", yesterday)
        send(detector, 1f)
        // The stored date is a day old, so this step starts a new day: 1 instead of 4.
        assertEquals(1, AdUtils.getInt("today_steps", -1))
    }

    @Test
    fun theAccelerometerCountsStepsFromTheStart() {
        val accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER)
        startStepService()
        // Four strides 600 ms apart: the first sets the rhythm, the next three are steps.
        repeat(4) {
            // Eight readings of 200 on one axis, 150 ms, then eight at rest and 450 ms, make one
            // 600 ms stride, spaced in real time by the sleeps.
            repeat(8) { send(accelerometer, 200f, 0f, 0f) }
            Thread.sleep(150)
            repeat(8) { send(accelerometer, 0f, 0f, 0f) }
            Thread.sleep(450)
        }
        assertEquals(3, AdUtils.getInt("today_steps", -1))
    }

    @Test
    fun aValidGoalIsStoredAndShown() {
        val activity = openHealthTab()
        // Opens the goal form whose fields are filled next.
        activity.click(R.id.design)
        activity.type(R.id.etGoalSteps, "8000")
        activity.type(R.id.etGoalCalories, "300")
        // Time is left empty, so it is stored as 0 and shown in the unset form "/--分钟", while
        // steps and calories show as "/value unit".
        activity.click(R.id.btn_confirm)

        assertEquals("目标设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals(8000, AdUtils.getInt("goal_steps", -1))
        assertEquals(300, AdUtils.getInt("goal_calories", -1))
        assertEquals(0, AdUtils.getInt("goal_time", -1))
        assertEquals("/8000步", activity.text(R.id.itemText5))
        assertEquals("/300千卡", activity.text(R.id.itemText4))
        assertEquals("/--分钟", activity.text(R.id.itemText6))
    }

    @Test
    fun anOutOfRangeGoalShowsItsToastAndStoresNothing() {
        val activity = openHealthTab()
        activity.click(R.id.design)
        activity.type(R.id.etGoalSteps, "8000")
        // 1441 is one past the 1440-minute limit named in the toast. Confirming rejects the whole
        // form, so even the valid 8000 steps are not stored, and the form stays open because its
        // steps field is still found.
        activity.type(R.id.etGoalTime, "1441")
        activity.click(R.id.btn_confirm)

        assertEquals("时间目标不能超过1440分钟", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, AdUtils.getInt("goal_steps", -1))
        assertEquals(-1, AdUtils.getInt("goal_time", -1))
        assertNotNull(activity.window.decorView.findViewById<View>(R.id.etGoalSteps))
    }

    @Test
    fun savedBodyDataShowsOnTheTab() {
        val activity = openHealthTab()
        activity.click(R.id.add)
        activity.type(R.id.et_height, "170")
        activity.type(R.id.et_weight, "65")
        activity.type(R.id.et_bmi, "22.5")
        // The padded waist value is stored and shown trimmed, as "80" and "80cm".
        activity.type(R.id.et_waist, " 80 ")
        activity.click(R.id.btn_save)

        assertEquals("170", AdUtils.getString("user_height", ""))
        assertEquals("80", AdUtils.getString("user_waist", ""))
        assertEquals("170", activity.text(R.id.itemText7))
        assertEquals("65", activity.text(R.id.itemText14))
        assertEquals("22.5", activity.text(R.id.itemText2))
        assertEquals("80cm", activity.text(R.id.itemText8))
        // A value this form does not set shows the placeholder "--".
        assertEquals("--", activity.text(R.id.itemText9))
    }

    @Test
    fun withoutThePermissionGoToSettingsOpensTheAppSettings() {
        val activity = openHealthTab(grant = false)
        assertEquals("去设置", activity.text(R.id.tv_confirm))
        activity.click(R.id.tv_confirm)

        // Confirming must open this app's system details screen, addressed by a "package:" URI.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun withoutThePermissionCancelShowsTheRefusalToast() {
        val activity = openHealthTab(grant = false)
        activity.click(R.id.tv_cancel)

        assertEquals("需要身体传感器权限才能使用计步功能，请在设置中手动开启", ShadowToast.getTextOfLatestToast())
        // Cancel only shows the toast and starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
