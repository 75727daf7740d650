/*
 * Builds a statistics screen for the most recent period. loadData reads the stored start date from
 * CycleDateHelper and derives an end date, a date-range label and a day count. For each day in
 * that range it collects the distinct bleeding, flow, color, pain and symptom names into one
 * CycleStatisticsData, and binds it to the content layout. When no start date is stored, the empty
 * layout is shown instead. loadData also sets adPending, which onStart reads to show the
 * half-screen ad once, and finish posts "4" on the "toMen" LiveEventBus channel.
 */
package com.dradedor.ydjkb.splash.ui

import android.view.View
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.ActivityCycleStatisticsBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import app.cycle.CycleDateHelper
import app.cycle.CycleDateUtils
import app.cycle.CycleStatisticsData
import app.common.util.CommonUtils
import click.setOnSingleClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CycleStatisticsActivity : BaseActivity<ActivityCycleStatisticsBinding>() {
    /**
     * Set only in loadData and cleared in onStart right after the ad is requested, so each
     * loadData call leads to at most one ad.
     */
    private var adPending = false

    override fun initView() {}

    override fun initData() {}

    override fun initExtra() {
    }

    override fun initListener() {
        binding.apply {
            ivBack.setOnSingleClickListener {
                finish()  // 使用 finish() 方法返回上一页
            }
        }
    }

    override fun loadData() {

        adPending = true  // 标记，等onStart中弹出广告

        val dateFormat = CycleDateUtils.dayFormat
        // An empty string means no period has been recorded; that case yields null statistics and
        // the empty layout.
        val lastPeriodDate: String = CycleDateHelper.getLastPeriodDate()

        // 定义一个可空的统计数据变量
        val statisticsData: CycleStatisticsData? = if (lastPeriodDate.isNotEmpty()) {

            // Stays empty when the start date cannot be parsed, which switches the range label and
            // the day count to their start-date fallbacks.
            var endDate = ""
            val periodStartDate = CycleDateHelper.getLastPeriodDate()
            if (periodStartDate.isNotEmpty()) {
                try {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    val startDate = dateFormat.parse(periodStartDate)!!
                    calendar.time = startDate
                    // Only the year and zero-based month of the start date are passed (March is
                    // 2), so the start day itself does not affect the end date that
                    // calculateEndDate returns.
                    endDate = CycleDateHelper.calculateEndDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                    CommonUtils.logDebugWithTag(
                        "MenstrualDataManager",
                        "开始日期 $periodStartDate 对应的结束日期: $endDate"
                    )
                } catch (e: Exception) {
                    // The failure is logged and swallowed, leaving endDate empty rather than
                    // aborting the screen.
                    CommonUtils.logErrorWithTagAndThrowable(
                        "MenstrualDataManager",
                        "解析开始日期失败: $periodStartDate",
                        e
                    )
                }
            }

            val yearFormat = CycleDateUtils.yearFormat
            // The year shown is today's year, not the year of the recorded period.
            val currentYear = yearFormat.format(Date())

            // 格式化生理期范围
            val monthDayFormat = CycleDateUtils.monthDayFormat
            // Stays "--" if either date fails to parse.
            var periodRange = "--"
            try {
                val startDate = dateFormat.parse(lastPeriodDate)!!
                val startFormatted = monthDayFormat.format(startDate)

                if (endDate.isNotEmpty()) {
                    val endDateObj = dateFormat.parse(endDate)!!
                    val endFormatted = monthDayFormat.format(endDateObj)
                    periodRange = "$startFormatted - $endFormatted"
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    // Without an end date, the range is estimated as the start plus four days; for
                    // example, a start on 10 March gives a range ending 14 March.
                    calendar.add(Calendar.DAY_OF_MONTH, 4)
                    val estimatedEndFormatted = monthDayFormat.format(calendar.time)
                    periodRange = "$startFormatted - $estimatedEndFormatted"
                }
            } catch (e: Exception) {
                // 出错时保持默认值
            }

            // 计算距离上次生理期的天数
            val baseDate = if (endDate.isNotEmpty()) endDate else lastPeriodDate
            // Counted from the end date when it is known, otherwise from the start date.
            var daysSinceLastPeriod = "--"
            try {
                val lastDate = dateFormat.parse(baseDate)!!
                val today = Date()
                val diff = today.time - lastDate.time
                // Elapsed milliseconds are divided by 86,400,000 and truncated toward zero, so 36
                // hours gives 1 day and a base date later than now gives zero or a negative count.
                val days = (diff / (24 * 60 * 60 * 1000)).toInt()
                daysSinceLastPeriod = "距离上次${days}天"
            } catch (e: Exception) {
                // 出错时保持默认值
            }

            // 获取出血信息（从每日记录获取）
            val bleedingInfo = run {
                // Each of the four info blocks rebuilds this same range; an empty range leaves
                // that field as "--".
                val dateRange = CycleDateUtils.getDateRange(lastPeriodDate, endDate)
                if (dateRange.isEmpty()) {
                    "--"
                } else {
                    // Lists with contains checks drop duplicates while keeping first-seen order,
                    // and all bleeding names come before all flow names in the joined text.
                    val bleedingTypes = mutableListOf<String>()
                    val flowLevels = mutableListOf<String>()

                    for (date in dateRange) {
                        val dayRecord = CycleDateHelper.getDayRecord(date)
                        dayRecord?.bleedingStatus?.let { bleedingType ->
                            if (!bleedingTypes.contains(bleedingType.displayName)) {
                                bleedingTypes.add(bleedingType.displayName)
                            }
                        }
                        dayRecord?.flowLevel?.let { flowLevel ->
                            if (!flowLevels.contains(flowLevel.displayName)) {
                                flowLevels.add(flowLevel.displayName)
                            }
                        }
                    }

                    val bleedingList = mutableListOf<String>()
                    if (bleedingTypes.isNotEmpty()) {
                        bleedingList.addAll(bleedingTypes)
                    }
                    if (flowLevels.isNotEmpty()) {
                        bleedingList.addAll(flowLevels)
                    }

                    if (bleedingList.isNotEmpty()) {
                        // Joined with the full-width comma, which all four info fields share.
                        bleedingList.joinToString("，")
                    } else {
                        "--"
                    }
                }
            }

            // 获取颜色信息
            val colorInfo = run {
                val dateRange = CycleDateUtils.getDateRange(lastPeriodDate, endDate)
                if (dateRange.isEmpty()) {
                    "--"
                } else {
                    // mutableSetOf keeps insertion order, so repeated colors collapse and the rest
                    // appear in the order of the days they were first recorded.
                    val colors = mutableSetOf<String>()
                    for (date in dateRange) {
                        val colorData = CycleDateHelper.getColorRecord(date)
                        val colorDisplayName = colorData?.selectedColor?.displayName
                        if (colorDisplayName != null) {
                            colors.add(colorDisplayName)
                        }
                    }
                    if (colors.isNotEmpty()) {
                        colors.joinToString("，")
                    } else {
                        "--"
                    }
                }
            }

            // 获取疼痛信息
            val painInfo = run {
                val dateRange = CycleDateUtils.getDateRange(lastPeriodDate, endDate)
                if (dateRange.isEmpty()) {
                    "--"
                } else {
                    val painLevels = mutableSetOf<String>()
                    for (date in dateRange) {
                        val painData = CycleDateHelper.getPainRecord(date)
                        val painDisplayName = painData?.selectedPain?.displayName
                        if (painDisplayName != null) {
                            painLevels.add(painDisplayName)
                        }
                    }
                    if (painLevels.isNotEmpty()) {
                        painLevels.joinToString("，")
                    } else {
                        "--"
                    }
                }
            }

            // 获取症状信息
            val symptomsInfo = run {
                val dateRange = CycleDateUtils.getDateRange(lastPeriodDate, endDate)
                if (dateRange.isEmpty()) {
                    "--"
                } else {
                    val symptomTypes = mutableSetOf<String>()
                    for (date in dateRange) {
                        val symptomsData = CycleDateHelper.getSymptomsRecord(date)
                        // One day can contribute several symptoms, and the set merges them across
                        // days without repeats.
                        val symptomNames = symptomsData?.selectedSymptoms?.map { it.displayName }
                        if (symptomNames != null) {
                            symptomTypes.addAll(symptomNames)
                        }
                    }
                    if (symptomTypes.isNotEmpty()) {
                        symptomTypes.joinToString("，")
                    } else {
                        "--"
                    }
                }
            }

            // 创建统计数据实例
            CycleStatisticsData(
                year = currentYear,
                periodRange = periodRange,
                daysSinceLastPeriod = daysSinceLastPeriod,
                bleedingInfo = bleedingInfo,
                colorInfo = colorInfo,
                painInfo = painInfo,
                symptomsInfo = symptomsInfo
            )
        } else {
            null  // 如果没有上次生理期日期，设置为null
        }

        // 根据统计数据的可见性更新布局
        statisticsData?.let {
            // The content and empty layouts are always set as a pair, so exactly one of them is
            // visible after loadData.
            binding.apply {
                // 如果展示统计界面
                contentLayout.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                tvYear.text = it.year
                tvPeriodRange.text = it.periodRange
                tvDaysSince.text = it.daysSinceLastPeriod
                tvBleeding.text = it.bleedingInfo
                tvColor.text = it.colorInfo
                tvPain.text = it.painInfo
                tvSymptoms.text = it.symptomsInfo
            }
        } ?: run {
            // 如果不展示统计界面
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // 当 Activity 可见时才展示弹窗
        if (adPending) {
            // This activity is passed as the host the ad is shown over.
            AdManager.showHalfScreenAd("interstitial_ad_on_statistics", this)
            adPending = false  // 弹完即重置，防止多次弹出
        }
    }
    override fun finish() {
        super.finish()
        // The post happens after super.finish(), so subscribers to "toMen" receive "4" whenever
        // finish is called, including from the back button in initListener.
        LiveEventBus.get<String>("toMen").post("4")
    }


}
