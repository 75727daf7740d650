/*
 * Counts the device user's steps for the current local day and keeps them across restarts of the
 * service. onCreate picks one sensor mode, restores or clears today's saved totals and shows the
 * foreground notification; onStartCommand then registers the listener, and it needs sensorManager
 * from onCreate. Each sensor event goes through onSensorChanged, which turns counter readings,
 * detector events or accelerometer peaks into totalSteps. Each counted step then goes to
 * updateSteps, which saves the totals, may switch sensor mode or sampling rate, posts a map of
 * steps, calories and walking time, and rewrites the notification.
 */
package com.dradedor.ydjkb.service

import app.common.util.CommonUtils
import ads.AdUtils
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.util.notify.NotificationHelper
import com.dradedor.ydjkb.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Foreground service that counts steps with one sensor at a time, chosen as step counter, then
 * step detector, then accelerometer. It keeps today's totals in AdUtils and posts them on
 * the "stepUpdate" bus.
 */
class StepCounterService : Service(), SensorEventListener {

    /**
     * Assigned in onCreate; onDestroy and every registration call use it, so they depend on
     * onCreate having run first.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Each sensor field stays null when the device lacks that type, and a null sensor is never
     * chosen or registered.
     */
    private var stepCounterSensor: Sensor? = null
    private var stepDetectorSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null

    // === 步数追踪变量 ===
    private var stepCount = 0
    /**
     * Baseline reading of the cumulative hardware counter. 0f means no baseline yet, so the next
     * counter event adopts its reading instead of counting it.
     */
    private var lastStepCount = 0f
    /**
     * Today's running total as a float; stepCount is always set from it by truncation.
     */
    private var totalSteps = 0f

    // === 传感器模式 ===
    private var useStepCounter = false
    /**
     * With both flags false the service is in step detector mode.
     */
    private var useAccelerometer = false

    // === 跑步相关时间变量 ===
    private var serviceStartTime = 0L
    /**
     * Minutes of activity, derived in updateSteps as steps / 100.
     */
    private var walkingTime = 0L
    /**
     * Window average from the previous accelerometer event; the current average is compared with
     * it to tell a rising signal from a falling one.
     */
    private var lastSmoothedMagnitude = 0.0
    /**
     * Time of the last accepted accelerometer step in epoch milliseconds. At 0 the first gap is
     * huge, so the first peak only starts the rhythm.
     */
    private var lastStepTime = 0L
    private var isWalking = false
    /**
     * Set on a rising signal and cleared on the first falling sample at least 100 ms after the
     * highest point; peakValue holds that highest average.
     */
    private var peakDetected = false
    private var lastPeakTime = 0L
    /**
     * stepCount at the last mode check, used to work out steps per minute since then.
     */
    private var lastReportedSteps = 0
    private var lastModeSwitchTime = 0L
    private var peakValue = 0.0
    /**
     * While true, accelerometer sampling drops to SENSOR_DELAY_NORMAL until a new step is
     * accepted.
     */
    private var lowPowerMode = false
    /**
     * Updated only by accepted accelerometer steps and by registerSensors.
     */
    private var lastActivityTime = 0L
    /**
     * Time of the last periodic sampling-rate refresh in updateSteps.
     */
    private var lastSaveTime = 0L

    // === 步态检测参数 ===
    private val stepThresholdBase = 8.0        // 基础步伐阈值
    /**
     * 250 ms allows at most four steps per second.
     */
    private val minStepIntervalMs = 250L       // 最小步频间隔（毫秒）
    /**
     * Gaps longer than 2500 ms are treated as a pause, not as one step.
     */
    private val maxStepIntervalMs = 2500L      // 最大步频间隔（毫秒）

    // === 动态阈值计算 ===
    private val magnitudeWindow = ArrayDeque<Double>()
    /**
     * The last eight magnitudes are kept, and their mean is the smoothed signal.
     */
    private val windowSize = 8
    /**
     * Stays at the base value 8.0 until the window first holds eight samples.
     */
    private var dynamicThreshold = stepThresholdBase

    // === 步频预测 ===
    private val stepIntervals = ArrayDeque<Long>()
    /**
     * At most the ten newest step intervals are kept.
     */
    private val maxIntervals = 10
    /**
     * Default of 600 ms, replaced by the mean of stepIntervals once more than two intervals exist.
     */
    private var stepIntervalEstimate = 600L

    // === 配置参数 ===
    private val idleTimeoutMs = 30 * 1000L     // 空闲超时：30秒
    /**
     * After five minutes without an accepted step, updateSteps enters low-power mode.
     */
    private val lowPowerTimeoutMs = 5 * 60 * 1000L  // 节能模式超时：5分钟
    /**
     * Sampling is re-registered at most once per minute from updateSteps.
     */
    private val checkIntervalMs = 60 * 1000L   // 检查间隔：60秒

    companion object {

    }

    /**
     * Runs once per service instance, before any onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        CommonUtils.logDebug("DXD 初始化")

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // 检测所有可用传感器
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        CommonUtils.logDebug("DXD 传感器检测 - 步数计数器: ${stepCounterSensor != null}")
        CommonUtils.logDebug("DXD 传感器检测 - 步数探测器: ${stepDetectorSensor != null}")
        CommonUtils.logDebug("DXD 传感器检测 - 加速度计: ${accelerometerSensor != null}")

        // 智能选择最佳传感器
        when {
            // The first available type wins. With no sensor at all, both flags stay false, the
            // same as detector mode, and registerSensors then finds stepDetectorSensor null, logs
            // an error and registers nothing.
            stepCounterSensor != null -> {
                useStepCounter = true
                useAccelerometer = false
                CommonUtils.logDebug("DXD 选择传感器: 步数计数器")
            }
            stepDetectorSensor != null -> {
                useStepCounter = false
                useAccelerometer = false
                CommonUtils.logDebug("DXD 选择传感器: 步数探测器")
            }
            accelerometerSensor != null -> {
                useStepCounter = false
                useAccelerometer = true
                CommonUtils.logDebug("DXD 选择传感器: 加速度计")
            }
            else -> {
                CommonUtils.logError("DXD 错误: 没有可用的传感器!")
            }
        }

        // 加载或重置今日数据
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The date is the local calendar day in yyyy-MM-dd form. A stored date that differs from
        // today, including when no date is stored yet, clears the saved totals.
        val lastUpdateDate = AdUtils.getString("last_update_date", "")

        if (lastUpdateDate != currentDate) {
            // 新的一天，重置数据
            AdUtils.putValue("today_steps", 0)
            AdUtils.putValue("today_calories", 0)
            AdUtils.putValue("walking_time", 0L)
            AdUtils.putValue("last_update_date", currentDate)

            // 重置步数状态
            stepCount = 0
            lastStepCount = 0f
            totalSteps = 0f
            lastStepTime = 0L
            isWalking = false

            // 重置检测状态
            magnitudeWindow.clear()
            stepIntervals.clear()
            peakDetected = false
            peakValue = 0.0
            stepIntervalEstimate = 600L

            AdUtils.putValue("last_step_count", 0)
            AdUtils.putValue("total_steps", 0)
            AdUtils.putValue("last_step_time", 0L)
        } else {
            // 同一天，加载已保存的数据
            stepCount = AdUtils.getInt("today_steps", 0)
            walkingTime = AdUtils.getLong("walking_time", 0L)
            lastStepCount = AdUtils.getInt("last_step_count", 0).toFloat()
            totalSteps = AdUtils.getInt("total_steps", 0).toFloat()
            lastStepTime = AdUtils.getLong("last_step_time", 0L)
        }

        // 创建通知渠道 (Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationHelper.createStepCounterChannel()
            NotificationHelper.setChannelDescription(channel)
            NotificationHelper.silenceChannel(channel)
            NotificationHelper.disableVibration(channel)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // 创建前台服务通知
        val notification = NotificationCompat.Builder(this, "step_counter_channel")
            .setContentTitle("健康计步器")
            .setContentText("正在记录您的步数...")
            .setSmallIcon(R.drawable.ic_run_running)
            .setOngoing(true)
            .setSilent(true)
            .build()

        // updateSteps posts to the same id 1001, so its notification replaces this one rather than
        // adding a second.
        startForeground(1001, notification)

        // 标记服务正在运行
        AdUtils.putValue("step_service_running", true)
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Every start request registers the listener again. START_STICKY asks the system to recreate
     * the service after it is killed, which runs onCreate and the date check again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CommonUtils.logDebug("DXD startStepCounting")

        // 注册传感器监听器
        registerSensors()

        return START_STICKY

    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.logDebug("DXD 服务销毁")

        // 停止传感器监听
        CommonUtils.logDebug("DXD 停止传感器监听")
        // Removing the listener without naming a sensor drops every sensor registered for this
        // service.
        sensorManager.unregisterListener(this)
        AdUtils.putValue("step_service_running", false)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored.
        event ?: return

        // A new day while the service runs starts today's total from zero.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // A day change while the service runs resets only the in-memory total here; the saved
        // totals are overwritten by the next counted step.
        if (AdUtils.getString("last_update_date", "") != currentDate) {
            AdUtils.putValue("last_update_date", currentDate)
            totalSteps = 0f
        }

        when (event.sensor.type) {
            Sensor.TYPE_STEP_COUNTER -> {
                // 步数计数器传感器
                CommonUtils.logDebug("DXD 步数计数器事件: ${event.values[0]}")
                val currentTotalSteps = event.values[0]

                // Example: the first event reads 12000 while the baseline is 0. The baseline
                // becomes 12000, newSteps is 0, and nothing is counted.
                if (lastStepCount == 0f) {
                    lastStepCount = currentTotalSteps
                    CommonUtils.logDebug("DXD 初始化基准步数: $lastStepCount")
                    AdUtils.putValue("last_step_count", lastStepCount.toInt())
                    AdUtils.putValue("total_steps", totalSteps.toInt())
                    AdUtils.putValue("last_step_time", lastStepTime)
                    AdUtils.putValue(
                        "sensor_type",
                        when {
                            useStepCounter -> "step_counter"
                            useAccelerometer -> "accelerometer"
                            else -> "step_detector"
                        }
                    )
                }

                // Only forward movement is counted. A reading below the baseline means the counter
                // restarted from zero (a reboot), so the whole reading is new steps.
                if (currentTotalSteps < lastStepCount) lastStepCount = 0f
                // Example: with a baseline of 12000, a reading of 12015 adds 15 steps and moves
                // the baseline to 12015. After a reboot, a reading of 30 first drops the baseline
                // to 0, so all 30 steps are added.
                val newSteps = currentTotalSteps - lastStepCount
                // A repeated reading gives 0 and changes nothing.
                if (newSteps > 0) {
                    totalSteps += newSteps
                    lastStepCount = currentTotalSteps
                    stepCount = totalSteps.toInt()

                    CommonUtils.logDebug("DXD 步数更新: 新增${newSteps.toInt()}步, 总计${stepCount}步")
                    updateSteps(stepCount)
                }

            }

            // Each detector event counts exactly one step, and its values are not read.
            Sensor.TYPE_STEP_DETECTOR -> {
                // 步数探测器传感器 - 每步触发一次
                CommonUtils.logDebug("DXD 步数探测器事件: 检测到一步")
                totalSteps += 1f
                stepCount = totalSteps.toInt()
                CommonUtils.logDebug("DXD 步数探测器: 新增1步, 总计${stepCount}步")
                updateSteps(stepCount)
            }

            Sensor.TYPE_ACCELEROMETER -> {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Wall-clock time is used for every interval and timeout in this branch.
                val currentTime = System.currentTimeMillis()

                // 1. 计算合加速度
                val magnitude = sqrt((x * x + y * y + z * z).toDouble())

                // 动态阈值计算
                magnitudeWindow.addLast(magnitude)
                // The new sample is added before the oldest is dropped, so the window never holds
                // more than windowSize values.
                if (magnitudeWindow.size > windowSize) magnitudeWindow.removeFirst()

                // 窗口平均值作为平滑后的加速度
                val avgMagnitude = magnitudeWindow.average()
                // Until the window is full, the previous threshold (at first the base of 8.0)
                // stays in use.
                if (magnitudeWindow.size >= windowSize) {
                    var sumSq = 0.0
                    for (value in magnitudeWindow) {
                        val diff = value - avgMagnitude
                        sumSq += diff * diff
                    }
                    // Population variance of the eight smoothed-window samples.
                    val variance = sumSq / magnitudeWindow.size

                    val windowMean = if (magnitudeWindow.isNotEmpty()) magnitudeWindow.average() else avgMagnitude

                    val stdDev = sqrt(variance)

                    // 按方差选择阈值
                    dynamicThreshold = when {
                        // Cases are tried in order. While walking with more than three intervals,
                        // rhythm confidence 1 gives 8 × 0.6 = 4.8, and confidence 0 gives 6.4.
                        // Otherwise variance over 80 gives 5.6, over 30 gives 6.4, under 8 gives
                        // 11.2, and anything else gives 8. Then stdDev × 0.1, capped at 2.4, is
                        // added. Example: variance 100 gives stdDev 10, so 5.6 + 1.0 = 6.6.
                        isWalking && stepIntervals.size > 3 -> {
                            val conf = if (stepIntervals.size > 1) calcStepConfidence(stepIntervalEstimate) else 1.0
                            stepThresholdBase * (0.6 + 0.2 * (1 - conf))
                        }
                        variance > 80 -> stepThresholdBase * 0.7
                        variance > 30 -> stepThresholdBase * 0.8
                        variance < 8 -> stepThresholdBase * 1.4
                        else -> stepThresholdBase
                    } + min(stdDev * 0.1, stepThresholdBase * 0.3)

                    // The threshold is held between 4.0 and 32.0.
                    dynamicThreshold = dynamicThreshold.coerceIn(
                        stepThresholdBase * 0.5,
                        stepThresholdBase * 4
                    )
                }

                // 3. 峰值检测
                val timeSinceLastStep = currentTime - lastStepTime
                // If the average is equal to the previous one, it is neither rising nor falling,
                // so the peak state is left as it is.
                val isRising = avgMagnitude > lastSmoothedMagnitude
                val isFalling = avgMagnitude < lastSmoothedMagnitude

                // 峰值状态机
                if (peakDetected && isFalling && currentTime - lastPeakTime > 100) {
                    // 找到峰值，准备判断是否为步伐
                    peakDetected = false

                    // 计算峰值和谷值差异
                    val valleyValue = if (magnitudeWindow.isNotEmpty()) magnitudeWindow.average() else lastSmoothedMagnitude
                    // The valley is the current window average at the first falling sample.
                    // Example: a peak of 16.0 and a valley of 10.0 give an amplitude of 6.0, which
                    // passes a threshold of 4.8.
                    val amplitude = peakValue - valleyValue

                    // 步伐判定
                    if (amplitude > dynamicThreshold &&
                        timeSinceLastStep >= minStepIntervalMs) {

                        // 间隔检查
                        val currentInterval = currentTime - lastStepTime
                        // Once three intervals exist, the new interval must also fit the rhythm:
                        // confidence above 0.3 while walking, or above 0.7 otherwise. Example:
                        // with intervals averaging 600 ms and a standard deviation of 50, a gap of
                        // 700 ms gives z = 2 and confidence 0.33, so it passes only while walking.
                        if (currentInterval >= minStepIntervalMs &&
                            currentInterval <= maxStepIntervalMs &&
                            (stepIntervals.size < 3 ||
                                    calcStepConfidence(currentInterval) > (if (isWalking) 0.3 else 0.7))) {

                            // 步数更新
                            totalSteps += 1
                            // stepCount is kept as the truncated copy of totalSteps, as in the
                            // other modes.
                            stepCount = totalSteps.toInt()
                            // The next interval is measured from this accepted step.
                            lastStepTime = currentTime
                            lastActivityTime = currentTime
                            isWalking = true

                            CommonUtils.logDebug("DXD 加速度计步: 新增1步, 总计${stepCount}步")

                            // 退出节能模式
                            if (lowPowerMode) {
                                // Clearing the flag before resetSamplingRate makes it choose the
                                // faster walking rate.
                                lowPowerMode = false
                                CommonUtils.logDebug("DXD 退出节能模式")
                                resetSamplingRate()
                            }

                            // 更新步频间隔
                            stepIntervals.addLast(currentInterval)
                            // Dropping the oldest interval keeps the rhythm statistics to the
                            // latest ten steps.
                            if (stepIntervals.size > maxIntervals) {
                                stepIntervals.removeFirst()
                            }

                            if (stepIntervals.size > 2) {
                                // The estimate is a mean, so a single odd gap shifts it only by a
                                // tenth at most once the deque is full.
                                stepIntervalEstimate = stepIntervals.average().toLong()
                            }

                            updateSteps(stepCount)
                        } else if (currentInterval > maxStepIntervalMs) {
                            // The first peak after a pause starts a new rhythm.
                            lastStepTime = currentTime
                        }
                    }
                } else if (isRising && avgMagnitude > lastSmoothedMagnitude) {
                    // 找到峰值，准备判断下降沿
                    if (!peakDetected || avgMagnitude > peakValue) {
                        // lastPeakTime moves only when a higher peak is recorded, so the 100 ms
                        // wait is measured from the highest point.
                        peakDetected = true
                        lastPeakTime = currentTime
                        peakValue = avgMagnitude
                    }
                }

                // 更新跑步状态
                isWalking = timeSinceLastStep < maxStepIntervalMs

                // 重置长时间无活动状态
                if (!isWalking && timeSinceLastStep > 5000 && stepIntervals.isNotEmpty()) {
                    // After more than 5 s without a step, the rhythm history is dropped, so the
                    // next steps are judged only by amplitude and the interval bounds until three
                    // intervals build up again.
                    stepIntervals.clear()
                    peakDetected = false
                }

                // Stored for the rising or falling comparison on the next accelerometer event.
                lastSmoothedMagnitude = avgMagnitude
            }
        }

    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Called after each counted step in every mode, with steps equal to stepCount.
     */
    private fun updateSteps(steps: Int) {
        // 保存今日数据
        AdUtils.putValue("today_steps", steps)
        AdUtils.putValue("total_steps", totalSteps.toInt())
        AdUtils.putValue("last_step_count", lastStepCount.toInt())
        // 0.04 kcal per step, truncated: 1234 steps give 49.
        val calories = (steps * 0.04).toInt()
        AdUtils.putValue("today_calories", calories)

        // 计算运动时间
        walkingTime = if (steps > 0) (steps / 100).toLong() else 0L
        // Integer division: 1234 steps give 12 minutes, and 99 steps give 0.
        AdUtils.putValue("walking_time", walkingTime)

        // 模式切换逻辑
        val currentTime = System.currentTimeMillis()
        // registerSensors sets lastModeSwitchTime, so the first mode check comes at least 30 s
        // after registration.
        val timeSinceLastSwitch = currentTime - lastModeSwitchTime

        if (timeSinceLastSwitch >= idleTimeoutMs) {
            val stepsSinceLast = stepCount - lastReportedSteps
            // Example: 40 steps over 120000 ms give 20 steps per minute.
            val stepsPerMinute = if (timeSinceLastSwitch > 0) {
                (stepsSinceLast * 60000.0 / timeSinceLastSwitch).toInt()
            } else 0

            // 判断条件
            val condition1 = stepsPerMinute < 20 && isWalking && timeSinceLastSwitch > 60000
            // A switch happens when, after more than a minute, fewer than 20 steps per minute are
            // counted while isWalking is true, or when accelerometer mode has more than five
            // intervals and the rhythm estimate scores below 0.3.
            val condition2 = useAccelerometer && stepIntervals.size > 5 &&
                    calcStepConfidence(stepIntervalEstimate) < 0.3

            // The labeled run lets the fallback case leave only this block; the timestamps after
            // it are still updated.
            if (condition1 || condition2) run switchSensor@{
                CommonUtils.logDebug("DXD 开始切换传感器")

                // 停止当前传感器
                sensorManager.unregisterListener(this)

                // 切换传感器模式
                when {
                    // Cases are tried in order. The counter switches to the detector when one
                    // exists, and otherwise to the accelerometer. The detector switches to the
                    // accelerometer, and the accelerometer switches back to the detector. When
                    // none applies, the current mode is registered again.
                    useStepCounter && stepDetectorSensor != null -> {
                        useStepCounter = false
                        useAccelerometer = false
                        // The detector is registered at SENSOR_DELAY_UI and the accelerometer at
                        // SENSOR_DELAY_GAME.
                        sensorManager.registerListener(this, stepDetectorSensor, SensorManager.SENSOR_DELAY_UI)
                        CommonUtils.logDebug("DXD 切换到步数探测器")
                    }

                    useStepCounter && accelerometerSensor != null -> {
                        useStepCounter = false
                        useAccelerometer = true
                        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
                        CommonUtils.logDebug("DXD 切换到加速度传感器")
                    }

                    !useStepCounter && !useAccelerometer && accelerometerSensor != null -> {
                        useAccelerometer = true
                        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
                        CommonUtils.logDebug("DXD 从步数探测器切换到加速度传感器")
                    }

                    useAccelerometer && stepDetectorSensor != null -> {
                        useAccelerometer = false
                        sensorManager.registerListener(this, stepDetectorSensor, SensorManager.SENSOR_DELAY_UI)
                        CommonUtils.logDebug("DXD 从加速度传感器切换到步数探测器")
                    }

                    else -> {
                        CommonUtils.logDebug("DXD 重新启动当前传感器")
                        registerSensors()
                        return@switchSensor
                    }
                }

                // 重置状态
                lastModeSwitchTime = System.currentTimeMillis()
                // Steps per minute for the next check are counted from this point.
                lastReportedSteps = stepCount

                // 重置检测状态
                if (useAccelerometer) {
                    // After a switch into accelerometer mode, old samples and intervals are
                    // cleared so they cannot shape the new threshold or rhythm.
                    magnitudeWindow.clear()
                    stepIntervals.clear()
                    peakDetected = false
                }
            }

            // 更新时间戳（内存中）
            lastModeSwitchTime = currentTime
            // Whether or not a switch happened, the next check window starts now.
            lastReportedSteps = stepCount
        }

        // 节能模式检查
        val now = System.currentTimeMillis()
        // Only accepted accelerometer steps and registration refresh lastActivityTime, and
        // resetSamplingRate acts only in accelerometer mode.
        val inactivityDuration = now - lastActivityTime
        if (!lowPowerMode && inactivityDuration > lowPowerTimeoutMs) {
            lowPowerMode = true
            CommonUtils.logDebug("DXD 进入节能模式")
            resetSamplingRate()
        }

        // 定期调整采样率
        if (now - lastSaveTime > checkIntervalMs) {
            // At most once per minute, the accelerometer is re-registered at the rate that suits
            // its current state.
            resetSamplingRate()

            // The minute is counted from this refresh.
            lastSaveTime = now
        }

        // 发送数据到应用
        val updateData = mapOf(
            "steps" to stepCount,
            "calories" to AdUtils.getInt("today_calories", 0),
            "walking_time" to walkingTime.toInt()
        )

        // 使用 LiveEventBus 发送数据
        LiveEventBus.get<Map<String, Any>>("stepUpdate").post(updateData)

        // 更新通知
        val notification = NotificationCompat.Builder(this, "step_counter_channel")
            .setContentTitle("今日步数: $steps 步")
            .setContentText(
                "消耗: $calories 千卡 | 运动: ${walkingTime.toInt()} 分钟 | " +
                        when {
                            // The label reflects the mode after any switch above; both flags false
                            // is shown as the step detector.
                            useStepCounter -> "步数计数器"
                            useAccelerometer -> "加速度计"
                            else -> "步数探测器"
                        }
            )
            .setSmallIcon(R.drawable.ic_run_running)
            .setOngoing(true)
            .setSilent(true)
            .build()

        // Reusing id 1001 updates the foreground notification in place.
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.notify(1001, notification)
    }

    /**
     * 注册传感器监听器
     */
    private fun registerSensors() {
        // Registers only the sensor that the mode flags select, then restarts every timer that
        // updateSteps measures from.
        CommonUtils.logDebug("DXD 开始注册传感器监听器")
        // The labeled run lets the no-sensor case skip the result check while the timestamps below
        // are still set.
        run register@{
            var registered = false

            when {
                // Cases mirror the mode flags and check the sensor, so a flag whose sensor is null
                // falls through to the error case.
                useStepCounter && stepCounterSensor != null -> {
                    registered = sensorManager.registerListener(
                        this,
                        stepCounterSensor,
                        SensorManager.SENSOR_DELAY_UI
                    )
                    CommonUtils.logDebug("DXD 步数计数器注册结果: $registered")
                }

                !useStepCounter && !useAccelerometer && stepDetectorSensor != null -> {
                    registered = sensorManager.registerListener(
                        this,
                        stepDetectorSensor,
                        SensorManager.SENSOR_DELAY_UI
                    )
                    CommonUtils.logDebug("DXD 步数探测器注册结果: $registered")
                }

                useAccelerometer && accelerometerSensor != null -> {
                    // At startup isWalking is false, so the accelerometer begins at
                    // SENSOR_DELAY_NORMAL.
                    val samplingRate = if (isWalking) SensorManager.SENSOR_DELAY_UI
                    else SensorManager.SENSOR_DELAY_NORMAL
                    registered = sensorManager.registerListener(
                        this,
                        accelerometerSensor,
                        samplingRate
                    )
                    CommonUtils.logDebug("DXD 加速度传感器注册结果: $registered, 采样频率: ${if(samplingRate == SensorManager.SENSOR_DELAY_UI) "UI" else "NORMAL"}")
                }

                else -> {
                    CommonUtils.logError("DXD 错误: 传感器注册失败!")
                    return@register
                }
            }

            // registerListener returns false when the sensor could not be registered.
            if (!registered) {
                CommonUtils.logError("DXD 错误: 传感器注册失败!")
            }
        }

        // 初始化服务启动时间
        if (serviceStartTime == 0L) {
            // The first call in a service instance stores the start time, and later calls read it
            // back from AdUtils.
            serviceStartTime = System.currentTimeMillis()
            AdUtils.putValue("service_start_time", serviceStartTime)
        } else {
            serviceStartTime = AdUtils.getLong("service_start_time", System.currentTimeMillis())
        }

        // 初始化时间戳
        lastModeSwitchTime = System.currentTimeMillis()
        // Steps per minute in updateSteps are measured from the count at registration.
        lastReportedSteps = stepCount
        // Registration restarts the inactivity clock, so low-power mode waits five minutes from
        // now.
        lastActivityTime = System.currentTimeMillis()
        lastSaveTime = lastActivityTime

        CommonUtils.logDebug("DXD ===== 计步服务启动完成 =====")
        CommonUtils.logDebug("DXD 当前步数: $stepCount")
        CommonUtils.logDebug("DXD 使用传感器: ${when {
            useStepCounter -> "步数计数器"
            useAccelerometer -> "加速度传感器"
            else -> "步数探测器"
        }}")
        CommonUtils.logDebug("DXD ============================")
    }

    /**
     * 重置采样率
     */
    private fun resetSamplingRate() {
        // Does nothing outside accelerometer mode. Low power wins over everything; a steady walk
        // with more than three intervals uses SENSOR_DELAY_UI, any other walking uses
        // SENSOR_DELAY_GAME, and idle uses SENSOR_DELAY_NORMAL.
        if (useAccelerometer && accelerometerSensor != null) {
            val samplingRate = when {
                lowPowerMode -> SensorManager.SENSOR_DELAY_NORMAL
                isWalking && stepIntervals.size > 3 -> SensorManager.SENSOR_DELAY_UI
                isWalking -> SensorManager.SENSOR_DELAY_GAME
                else -> SensorManager.SENSOR_DELAY_NORMAL
            }

            // 注销并重新注册以更改采样率
            sensorManager.unregisterListener(this, accelerometerSensor)
            // The listener is re-registered for the accelerometer only, so no other sensor's
            // registration is touched.
            sensorManager.registerListener(this, accelerometerSensor, samplingRate)
        }
    }

    /**
     * 计算步频间隔置信度
     */
    private fun calcStepConfidence(currentInterval: Long): Double {
        // With fewer than two intervals there is no spread, so any interval scores full
        // confidence.
        if (stepIntervals.size < 2) return 1.0

        // Sorting does not change the mean or the variance.
        val intervalsList = stepIntervals.toList().sorted()
        val mean = intervalsList.average()
        val variance = intervalsList.map { (it - mean) * (it - mean) }.average()
        val stdDev = sqrt(variance)

        val diff = abs(currentInterval - mean)
        // When every interval is the same, stdDev is 0 and any interval scores confidence 1.
        val zScore = if (stdDev > 0) diff / stdDev else 0.0

        // Confidence falls linearly: z = 0 gives 1, z = 1.5 gives 0.5, and z of 3 or more gives 0.
        // Example: intervals 500, 600 and 700 give a mean of 600 and a stdDev of about 81.6, so an
        // interval of 800 gives z ≈ 2.45 and a confidence of about 0.18.
        return max(0.0, 1.0 - (zScore / 3.0))
    }


}
