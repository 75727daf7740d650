package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.SportsGoalPopup
import util.AppUtils
import androidx.constraintlayout.core.oOooOu119oOooOu1051u119

/**
 * caseIndex 0 only closes. Every other value validates the four goal fields and saves them.
 */
class SportsGoalClickListener(
    val popup: SportsGoalPopup,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // Close the popup
                popup.dismiss()
            }

            else -> {
                // Validate and save the goals
                val steps = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etSteps)
                val calories = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etCalories)
                val exerciseTime = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etExerciseTime)
                val activityTime = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etActivityTime)

                // Validate input
                if (steps.isEmpty()) {
                    AppUtils.showToast("请设置步数目标", popup.context)
                    popup.etSteps.requestFocus()
                    return
                }

                // Fields are checked in a fixed order. The first empty one shows its own message,
                // takes focus and stops the save.
                if (calories.isEmpty()) {
                    AppUtils.showToast("请设置热量目标", popup.context)
                    popup.etCalories.requestFocus()
                    return
                }

                if (exerciseTime.isEmpty()) {
                    AppUtils.showToast("请设置锻炼时长目标", popup.context)
                    popup.etExerciseTime.requestFocus()
                    return
                }

                if (activityTime.isEmpty()) {
                    AppUtils.showToast("请设置活动时长目标", popup.context)
                    popup.etActivityTime.requestFocus()
                    return
                }

                // Save goals to AppUtils
                AppUtils.putString("sports_goal_steps", steps)
                // Reached only when all four are non-empty, so the goal keys are written together.
                // Values are kept as entered text, not parsed numbers.
                AppUtils.putString("sports_goal_calories", calories)
                AppUtils.putString("sports_goal_exercise_time", exerciseTime)
                AppUtils.putString("sports_goal_activity_time", activityTime)

                AppUtils.showToast("目标设置成功", popup.context)
                popup.dismiss()
            }
        }
    }
}
