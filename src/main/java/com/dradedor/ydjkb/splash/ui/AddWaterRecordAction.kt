/*
 * Records one drink of amountMl by adding it to the stored "today_water" total and appending a
 * timestamped WaterRecord to the JSON list under "today_water_records". It then refreshes the
 * activity's progress and list and shows a toast. When goalReached is false and today's total now
 * meets "daily_goal" (default 1600), a second congratulation toast follows.
 */
package com.dradedor.ydjkb.splash.ui

import ads.AdUtils
import belteRio.WaterRecord
import java.util.Date

class AddWaterRecordAction(
        private val activity: WaterRecordActivity,
        private val amountMl: Int,
        private val goalReached: Boolean
    ) : () -> Unit {
    override fun invoke() {
        // 更新缓存中的总量，并 put 到 AdUtils。
      val todayWater = WaterRecordActivity.getTodayWater() + amountMl
      AdUtils.putValue("today_water", todayWater)
        
        // 增加一条记录并写入 Gson 缓存
      val records = ArrayList(activity.getWaterRecords())
      records.add(
        WaterRecord(
          amountMl,
          activity.timeFormat.format(Date()),
          System.currentTimeMillis()
        ))
      AdUtils.putValue("today_water_records", activity.gson.toJson(records))
        
        // 更新 UI 并提示
        activity.refreshProgress()
        activity.refreshRecordList()
        val message =
            if (goalReached) {
                "已完成喝水目标哦"
            } else {
                "喝了${amountMl}ml的水哦"
            }
        AdUtils.showToast(message, activity)
        
        if (!goalReached) {
            val shouldShowCompleted = WaterRecordActivity.getTodayWater() >= AdUtils.getInt("daily_goal", 1600)
            if (shouldShowCompleted) {
                val message1 = "恭喜！已完成今日喝水目标！"
              AdUtils.showToast(message1, activity)
            }
        }
    }
}
