/*
 * Validates and saves the goal form of a GoalSettingPopup as a view click callback. Action 0 only
 * dismisses the popup. Any other action reads the three trimmed fields and requires at least one
 * of them to be filled. Each filled field must be a positive integer no larger than its cap, or a
 * toast is shown and the popup stays open. On success all three values go to AdUtils.putValue,
 * onSaved runs, then the popup closes.
 */
package dranoLix

import android.text.TextUtils
import android.view.View
import com.dradedor.ydjkb.popup.GoalSettingPopup
import ads.AdUtils

class GoalSettingClickHandler(
    @JvmField val popup: GoalSettingPopup,
    @JvmField val action: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                popup.dismiss()
            }
            else -> {
                val stepsText = popup.etGoalSteps.text.toString().trim()
                val caloriesText = popup.etGoalCalories.text.toString().trim()
                val timeText = popup.etGoalTime.text.toString().trim()

                // 检查是否有任何目标被设置
                if (TextUtils.isEmpty(stepsText) && TextUtils.isEmpty(caloriesText) && TextUtils.isEmpty(timeText)) {
                    AdUtils.showToast("请至少设置一个目标", context = popup.context)
                    return
                }

                // 验证并解析步数目标
                var steps = 0
                if (stepsText.isNotEmpty()) {
                    // Text that is not an integer, such as "12a" or a number beyond Int range,
                    // becomes 0 and is rejected by the next check, along with zero and negative
                    // numbers.
                    steps = stepsText.toIntOrNull() ?: 0
                    if (steps <= 0) {
                        AdUtils.showToast("请输入有效的步数目标", context = popup.context)
                        return
                    }
                    // The cap is inclusive: 100000 is saved and 100001 is rejected; calories
                    // (10000) and minutes (1440) follow the same rule.
                    if (steps > 100000) {
                        AdUtils.showToast("步数目标不能超过100000步", context = popup.context)
                        return
                    }
                }

                // 验证并解析卡路里目标
                var calories = 0
                if (caloriesText.isNotEmpty()) {
                    calories = caloriesText.toIntOrNull() ?: 0
                    if (calories <= 0) {
                        AdUtils.showToast("请输入有效的卡路里目标", context = popup.context)
                        return
                    }
                    if (calories > 10000) {
                        AdUtils.showToast("卡路里目标不能超过10000千卡", context = popup.context)
                        return
                    }
                }

                // 验证并解析运动时间目标
                var time = 0
                if (timeText.isNotEmpty()) {
                    time = timeText.toIntOrNull() ?: 0
                    if (time <= 0) {
                        AdUtils.showToast("请输入有效的时间目标", context = popup.context)
                        return
                    }
                    if (time > 1440) {
                        AdUtils.showToast("时间目标不能超过1440分钟", context = popup.context)
                        return
                    }
                }

                // 保存目标
                AdUtils.putValue(key = "goal_steps", value = steps)
                // A field left blank keeps its 0, so 0 is written for that goal too, replacing any
                // value saved for it before.
                AdUtils.putValue(key = "goal_calories", value = calories)
                AdUtils.putValue(key = "goal_time", value = time)

                AdUtils.showToast("目标设置成功", context = popup.context)

                // Reached only after every check has passed and all three values have been
                // written.
                popup.onSaved?.invoke()
                popup.dismiss()
            }
        }
    }
}
