package com.dradedor.ydjkb.splash.ui

import common.AppUtil
import model.WaterRecord
import java.util.Date

/**
 * Records one drink of amountMl: updates the cached total and record list, refreshes the screen,
 * then shows a toast.
 */
class AddWaterRecordAction(
        private val activity: WaterRecordActivity,
        private val amountMl: Int,
        private val goalReached: Boolean
    ) : () -> Unit {
    override fun invoke() {
        // 更新缓存中的总量，并 put 到 AppUtil。
      val todayWater = WaterRecordActivity.todayWater + amountMl
      AppUtil.put("today_water", todayWater)
        
        // 增加一条记录并写入 Gson 缓存
      val records = ArrayList(activity.waterRecords)
      records.add(
        WaterRecord(
          amountMl,
          activity.dateFormat.format(Date()),
          System.currentTimeMillis()
        ))
      AppUtil.put("today_water_records", activity.gson.toJson(records))
        
        // 更新 UI 并提示
        activity.updateTodayWaterView()
        activity.refreshRecordList()
        val message =
            if (goalReached) {
                "已完成喝水目标哦"
            } else {
                "喝了${amountMl}ml的水哦"
            }
        AppUtil.showToast(message, activity)
        
        // With goalReached the first toast already says the goal is done. Otherwise the goal
        // defaults to 1600 ml when unset.
        if (!goalReached) {
            val shouldShowCompleted = WaterRecordActivity.todayWater >= AppUtil.getInt("daily_goal", 1600)
            if (shouldShowCompleted) {
                val message1 = "恭喜！已完成今日喝水目标！"
              AppUtil.showToast(message1, activity)
            }
        }
    }
}
