/*
 * Shows today's walking figures, saved goals and body measurements, all read from key-value
 * storage through AdUtils, and makes sure the step counting service is running. On start, initView
 * fills the views and then, on Android 10 and above, either shows a confirm popup when activity
 * recognition is not granted or calls startStepService straight away. startStepService checks the
 * step sensors, compares the stored "step_service_running" flag with the services the system
 * reports, and starts StepCounterService only when it is not already running. An ad request
 * recorded by markAdPending is held until the next onStart.
 */
package com.dradedor.ydjkb.splash.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.FragmentHealthBinding
import com.dradedor.ydjkb.popup.CustomConfirmPopup
import com.dradedor.ydjkb.service.StepCounterService
import com.dradedor.ydjkb.splash.TabEventObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import click.ViewClickHelper
import app.common.util.CommonUtils
import com.lxj.xpopup.XPopup
import dranoLix.UnitFormatter
import app.sort.StepData
import ads.AdUtils

class HealthFragment : BaseFragment<FragmentHealthBinding>() {
    companion object {
        /**
         * Fallback for today's steps, calories and walking time when nothing has been stored yet.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun initObserver() {
        // Bound to viewLifecycleOwner, so "stepUpdate" events are only delivered while the view
        // exists, and the observer is dropped when the view is destroyed.
        LiveEventBus.get<Any?>("stepUpdate").observe(viewLifecycleOwner, TabEventObserver(this, 1))
    }

    override fun initListener() {
        ViewClickHelper.bindClick(binding!!.design, HealthClickHandler(this, 0))
        ViewClickHelper.bindClick(binding!!.add, HealthClickHandler(this, 1))
    }

    override fun initData() {}

    /**
     * Opens this app's page in system settings, addressed by a "package:" URI built from the app's
     * own package name; any failure to launch it is logged and shown as a toast.
     */
    fun openAppSettings() {
        try {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
            startActivity(intent)
        } catch (e: Exception) {
            CommonUtils.logError("DXD 打开设置页面失败: ${e.message}")
            AdUtils.showToast("无法打开设置页面", requireContext())
        }
    }

    /**
     * Returns early on both success paths; falling through to the end means either no usable
     * sensor or an exception while starting the service.
     */
    fun startStepService() {
        CommonUtils.logDebug("DXD HealthFragment 检查服务状态")
        val context = requireContext()
        CommonUtils.logDebug("DXD ===== 尝试启动计步服务 =====")

        // 检查传感器可用性
        val hasStepSensor =
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
        val hasStepDetector =
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null
        val hasAccelerometer =
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

        CommonUtils.logDebug("DXD 传感器可用性检查:")
        CommonUtils.logDebug("DXD - 步数计数器: $hasStepSensor")
        CommonUtils.logDebug("DXD - 步数探测器: $hasStepDetector")
        CommonUtils.logDebug("DXD - 加速度计: $hasAccelerometer")

        // 只有当所有传感器都不可用时，才阻止服务启动
        val hasAnySensor = hasStepSensor || hasStepDetector || hasAccelerometer

        if (!hasAnySensor) {
            CommonUtils.logError("DXD 没有可用的传感器，无法启动服务")
        } else {
            // 检查服务当前状态
            val mmkvServiceRunning = AdUtils.getBool("step_service_running", false)
            // From Android O the system lists only the caller's own services here, which is enough
            // because only StepCounterService's class name is matched; an error counts as not
            // running.
            val actualServiceRunning =
                try {
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                    @Suppress("DEPRECATION")
                    activityManager.getRunningServices(Integer.MAX_VALUE).any { service ->
                        service.service.className == StepCounterService::class.java.name
                    }
                } catch (e: Exception) {
                    CommonUtils.logError("DXD 检查服务状态失败: ${e.message}")
                    false
                }

            CommonUtils.logDebug("DXD 服务状态检查:")
            CommonUtils.logDebug("DXD - MMKV标记状态: $mmkvServiceRunning")
            CommonUtils.logDebug("DXD - 系统实际状态: $actualServiceRunning")

            // 如果状态不一致，修复状态
            if (mmkvServiceRunning && !actualServiceRunning) {
                CommonUtils.logWarn("DXD 发现状态不一致！MMKV显示运行但系统中没有，重置状态")
                AdUtils.putValue("step_service_running", false)
            }

            // Example: flag false but service running means the flag is set to true and the method
            // returns without starting a second copy or showing a toast.
            if (actualServiceRunning) {
                CommonUtils.logDebug("DXD 服务确实在运行")
                // 确保MMKV状态正确
                AdUtils.putValue("step_service_running", true)
                CommonUtils.logDebug("DXD 启动计步服务成功")
                return
            } else {
                // 启动服务
                try {
                    CommonUtils.logDebug("DXD 开始启动服务...")
                    val serviceIntent = Intent(context, StepCounterService::class.java)
                    // From API 26 a service started this way must call startForeground soon after,
                    // so the foreground variant is used there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CommonUtils.logDebug("DXD 使用 startForegroundService")
                        ContextCompat.startForegroundService(context, serviceIntent)
                    } else {
                        CommonUtils.logDebug("DXD 使用 startService")
                        context.startService(serviceIntent)
                    }
                    // startForegroundService/startService 只是发送命令，实际启动是异步的
                    AdUtils.putValue("step_service_running", true)
                    CommonUtils.logDebug("DXD 服务启动命令已发送")
                    CommonUtils.logDebug("DXD 启动计步服务成功")
                    return
                } catch (e: Exception) {
                    CommonUtils.logError("DXD 服务启动失败: ${e.message}")
                    e.printStackTrace()
                }
            }
        }

        // Reached when no sensor is available or startup threw, and in both cases the user sees
        // the failure toast.
        CommonUtils.logError("DXD 启动计步服务失败")
        AdUtils.showToast("启动计步服务失败", requireContext())
    }

    /**
     * A goal that was never saved shows as "/--" with its unit.
     */
    fun showGoals() {
        // Each goal defaults to 0 when it was never stored.
        val steps = AdUtils.getInt("goal_steps", 0)
        val calories = AdUtils.getInt("goal_calories", 0)
        val time = AdUtils.getInt("goal_time", 0)
        binding!!.itemText5.text = UnitFormatter.formatPerUnit(steps, "步")
        binding!!.itemText4.text = UnitFormatter.formatPerUnit(calories, "千卡")
        binding!!.itemText6.text = UnitFormatter.formatPerUnit(time, "分钟")
    }

    fun updateTodayTexts(
        steps: Int,
        calories: Int,
        time: Int,
    ) {
        binding!!.itemText12.text = steps.toString()
        // The step count is shown in two views.
        binding!!.itemText3.text = steps.toString()
        binding!!.itemText11.text = calories.toString()
        binding!!.itemText13.text = time.toString()
    }

    fun showBodyMetrics() {
        binding!!.itemText7.text = AdUtils.getString("user_height", "").ifEmpty { "0" }
        binding!!.itemText14.text = AdUtils.getString("user_weight", "").ifEmpty { "0" }
        binding!!.itemText2.text = AdUtils.getString("user_bmi", "").ifEmpty { "0.0" }
        // Measurements get a "cm" suffix only when stored, so "72" shows as "72cm" and an empty
        // value as "--", whereas height, weight and BMI fall back to "0" or "0.0".
        binding!!.itemText8.text = AdUtils.getString("user_waist", "").takeIf { it.isNotEmpty() }?.plus("cm") ?: "--"
        binding!!.itemText9.text = AdUtils.getString("user_hip", "").takeIf { it.isNotEmpty() }?.plus("cm") ?: "--"
        binding!!.itemText1.text = AdUtils.getString("user_thigh", "").takeIf { it.isNotEmpty() }?.plus("cm") ?: "--"
        binding!!.itemText10.text = AdUtils.getString("user_calf", "").takeIf { it.isNotEmpty() }?.plus("cm") ?: "--"
    }

    override fun initView() {
        CommonUtils.logDebug("DXD HealthFragment initView 开始")

        val steps = AdUtils.getInt("today_steps", DEFAULT_VALUE)
        val calories = AdUtils.getInt("today_calories", DEFAULT_VALUE)
        // Walking time is stored as a Long and is narrowed to Int to match the other counts.
        val time = AdUtils.getLong("walking_time", DEFAULT_VALUE.toLong()).toInt()
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        StepData(steps, calories, time, today)
        // The stored values go to the views before the permission check, so the numbers show even
        // if the popup then appears.
        updateTodayTexts(steps, calories, time)
        showGoals()
        showBodyMetrics()

        // 检查运动健康权限
        CommonUtils.logDebug("DXD HealthFragment 检查运动健康权限")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val hasAccess =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACTIVITY_RECOGNITION,
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    true // Android 10以下版本不需要该权限
                }

            if (!hasAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CommonUtils.logDebug("DXD 无身体传感器权限，显示申请弹窗")
                CommonUtils.logDebug("DXD 开始申请身体传感器权限")
                val builder = XPopup.Builder(requireContext())
                // With back press and outside touches disabled, the popup can only be closed
                // through one of its two actions.
                builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
                val popupView: BasePopupView =
                    CustomConfirmPopup(
                        requireContext(),
                        HealthFragmentAction(this@HealthFragment, 0),
                        HealthFragmentAction(this@HealthFragment, 1),
                    )
                // 将构建器的弹窗配置交给权限弹窗，然后显示
                popupView.popupInfo = builder.popupInfo
                popupView.show()
            } else {
                CommonUtils.logDebug("DXD 已有身体传感器权限，直接启动服务")
                // Permission already granted, so the service is started without asking.
                startStepService()
            }
        } else {
            CommonUtils.logDebug("DXD Android 10以下，无需权限，直接启动服务")
            startStepService()
        }
    }

    /**
     * Set by markAdPending and cleared in onStart after the ad is requested, so one mark gives at
     * most one interstitial.
     */
    var adPending = false

    override fun markAdPending() {
        adPending = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.logDebug("DXD HealthFragment onResume - 重新检查权限状态")
    }

    override fun onStart() {
        super.onStart()
        if (adPending) {
            // Requires an attached activity, which holds in onStart.
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity())
            adPending = false
        }
    }
}
