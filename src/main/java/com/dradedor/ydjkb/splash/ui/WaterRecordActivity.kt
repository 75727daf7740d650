/*
 * Tracks the day's water intake on one screen. Totals, the daily goal and a JSON list of records
 * are read from AdUtils key-value storage and shown as progress text, a progress icon and one row
 * per record. initData clears stored intake when the saved date differs from today, before
 * anything is drawn. addWater passes the amount to AdLoader.loadAd inside an AddWaterRecordAction.
 * markAdPending and onStart together defer an interstitial ad until the activity is next started,
 * and closing the screen posts "4" on the "toFragment" event channel.
 */
package com.dradedor.ydjkb.splash.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.RecordActionHandler
import com.dream.common.adn.AdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityWaterRecordBinding
import com.jeremyliao.liveeventbus.LiveEventBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.AdLoader

import ads.AdUtils
import androidx.room.IntArgCallback
import app.sort.SortKeyComparator
import belteRio.WaterRecord
import click.bindClick
import strings.DrinkIconNames

class WaterRecordActivity : BaseActivity<ActivityWaterRecordBinding>() {
    companion object{
        /**
         * Returns the stored running total for today, or 0 when nothing has been stored.
         */
        fun getTodayWater(): Int {
            return AdUtils.getInt("today_water", 0)
        }
    }

    // 广告是否待展示，在 onStart 中展示
    var pendingAdOnStart = false

    /**
     * Only sets the flag; onStart shows the ad and clears the flag, so one request gives at most
     * one ad.
     */
    override fun markAdPending() {
        pendingAdOnStart = true
    }

    /**
     * Gives the day key for the reset check: only the calendar date is kept, so every time on the
     * same day formats to the same string.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val gson = Gson()

    override fun initData() {
        // 检查是否需要重置（跨天清零）
        val today = dateFormat.format(Date())
        val lastResetDate = AdUtils.getString("last_water_reset_date", "")
        // Any mismatch, including no stored date at all, clears both the total and the records,
        // and then stores today so later launches on the same day skip the reset.
        if (today != lastResetDate) {
            AdUtils.putValue("today_water", 0)
            AdUtils.putValue("today_water_records", "")
            AdUtils.putValue("last_water_reset_date", today)
        }

        // Runs after the reset check, so a new day already shows zero intake and an empty list.
        refreshProgress()
        refreshRecordList()

    }

    override fun onPrepare() {

    }

    override fun initListener() {
        binding.image5.bindClick(WaterRecordClickHandler(this, 0))
        binding.image1.bindClick(WaterRecordClickHandler(this, 1))
        binding.image2.bindClick(WaterRecordClickHandler(this, 2))
        binding.image3.bindClick(WaterRecordClickHandler(this, 3))
        binding.image4.bindClick(WaterRecordClickHandler(this, 4))
        binding.layout1.bindClick(WaterRecordClickHandler(this, 5))
    }

    override fun onLayoutReady() {
    }

    /**
     * 记录喝水量
     * @param amountMl 喝水量（毫升）
     */
    fun addWater(amountMl: Int) {
        // Zero and negative amounts are ignored.
        if (amountMl <= 0) return
        val todayWater = getTodayWater()
        val dailyGoal = AdUtils.getInt("daily_goal", 1600)
        // Compares the total from before this drink: with a goal of 1600 and 1500 already drunk,
        // adding 200 still passes false.
        val isCompleteEvent = todayWater >= dailyGoal
        // Nothing is stored here; the amount and the flag go to AddWaterRecordAction, which is
        // handed to the loader together with the ad slot name.
        AdLoader.loadAd(this, this, "valuation_ad_on_drink",
            AddWaterRecordAction(this, amountMl, isCompleteEvent),
            IntArgCallback(21))
    }

    /**
     * 从 SharedPreferences 读取当天的喝水记录列表
     */
    fun getWaterRecords(): List<WaterRecord> {
        val json = AdUtils.getString("today_water_records", "")
        // An empty value means no records for today, as right after the daily reset.
        if (json.isEmpty()) return emptyList()
        // Malformed stored JSON gives an empty list instead of an exception, and a null result
        // from Gson is also turned into an empty list.
        return try {
            // The anonymous TypeToken subclass keeps the generic List<WaterRecord> type at runtime
            // so Gson can build the elements.
            val type = object : TypeToken<List<WaterRecord>>() {}.type
            gson.fromJson<List<WaterRecord>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 刷新记录列表
     */
    fun refreshRecordList() {
        val records = getWaterRecords()
        binding.text4.text = "（${records.size}次）"

        // Old rows are removed first, so calling this again after each change does not duplicate
        // entries.
        binding.layout2.removeAllViews()

        if (records.isEmpty()) {
            binding.text1.visibility = View.VISIBLE
        } else {
            binding.text1.visibility = View.GONE

            // Sorts a copy for display only; the stored order is unchanged.
            records.sortedWith(SortKeyComparator(3)).forEach { r ->
                val itemView =
                    LayoutInflater.from(this).inflate(R.layout.item_water_record, binding.layout2, false)

                val tvValue = itemView.findViewById<TextView>(R.id.text1)
                val tvTime = itemView.findViewById<TextView>(R.id.text2)
                val ivDelete = itemView.findViewById<ImageView>(R.id.image6)

                tvValue.text = "${r.amount}ml"
                tvTime.text = r.time
                ivDelete.bindClick(RecordActionHandler(2, this, r))

                binding.layout2.addView(itemView)
            }
        }
    }

    /**
     * 刷新进度显示
     */
    fun refreshProgress() {
        val todayWater = getTodayWater()
        val value = getTodayWater()
        val target = AdUtils.getInt("daily_goal", 1600)

        // Uses integer percent with a cap: 799 of 1600 gives 49, 2000 of 1600 gives 100. A goal of
        // zero or less gives 0, avoiding division by zero.
        val progress = if (target <= 0) 0 else (value * 100 / target).coerceAtMost(100)
        // Never negative: drinking 1800 against a 1600 goal shows 0 remaining.
        val remain = (AdUtils.getInt("daily_goal", 1600) - getTodayWater()).coerceAtLeast(0)
        binding.text2.text = "${AdUtils.getInt("daily_goal", 1600)}ml"
        binding.text5.text = "${remain}ml"
        binding.text6.text = "${todayWater}ml"
        binding.text3.text = "进度${progress}%"

        // 根据喝水进度更新进度图标
        val currentProgress = getTodayWater()
        val currentGoal = AdUtils.getInt("daily_goal", 1600)
        val progressPercent =
            if (currentGoal <= 0) 0 else (currentProgress * 100 / currentGoal).coerceAtMost(100)
        // Maps each ten percent to one icon step from 0 to 10, for example 57% to 5 and 100% to
        // 10.
        val iconNumber = (progressPercent / 10).coerceAtMost(10)
        val iconName = DrinkIconNames.getIconName("drink", iconNumber)
        // getIdentifier returns 0 when no drawable has that name, and the current image is then
        // left as it is.
        val resId = resources.getIdentifier(iconName, "drawable", packageName)
        if (resId != 0) {
            binding.image6.setImageResource(resId)
        }
    }

    override fun finish() {
        super.finish()
        // Listeners on the "toFragment" channel receive "4" each time this screen finishes.
        LiveEventBus.get<String>("toFragment").post("4")
    }

    /**
     * 在 onStart 中展示待展示的插屏广告。
     */
    override fun onStart() {
        super.onStart()
        // Shows the deferred ad here and clears the flag, so the ad appears on the next start
        // only.
        if (pendingAdOnStart) {
            AdManager.showHalfScreenAd("interstitial_ad_on_drink", this)
            pendingAdOnStart = false
        }
    }

}
