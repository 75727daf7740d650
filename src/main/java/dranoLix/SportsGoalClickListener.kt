/*
 * Handles clicks on a sports goal popup, where caseIndex chooses between dismissing (0) and saving
 * (any other value). Saving reads the four EditText fields and trims them. It checks them in a
 * fixed order (steps, calories, exercise time, activity time) and stops at the first blank field
 * with a toast and focus on that field. Only when all four are filled are they written to AdUtils
 * under fixed keys, which replaces any earlier goals. A confirmation toast and the dismiss follow.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.SportsGoalPopup
import ads.AdUtils

class SportsGoalClickListener(
    val popup: SportsGoalPopup,
    val caseIndex: Int
) : View.OnClickListener {
    /**
     * The view argument is ignored, so behaviour comes only from caseIndex.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // Close the popup
                popup.dismiss()
            }

            else -> {
                // Validate and save the goals
                val steps = popup.etSteps.text.toString().trim()
                val calories = popup.etCalories.text.toString().trim()
                val exerciseTime = popup.etExerciseTime.text.toString().trim()
                val activityTime = popup.etActivityTime.text.toString().trim()

                // Validate input
                if (steps.isEmpty()) {
                    AdUtils.showToast("请设置步数目标", popup.context)
                    popup.etSteps.requestFocus()
                    // Returning here skips both the later checks and the writes, so nothing is
                    // stored until every field passes.
                    return
                }

                if (calories.isEmpty()) {
                    AdUtils.showToast("请设置热量目标", popup.context)
                    popup.etCalories.requestFocus()
                    return
                }

                if (exerciseTime.isEmpty()) {
                    AdUtils.showToast("请设置锻炼时长目标", popup.context)
                    popup.etExerciseTime.requestFocus()
                    return
                }

                if (activityTime.isEmpty()) {
                    AdUtils.showToast("请设置活动时长目标", popup.context)
                    popup.etActivityTime.requestFocus()
                    return
                }

                // Save goals to AdUtils
                AdUtils.putValue("sports_goal_steps", steps)
                // This code stores the trimmed text as is, with no numeric parsing, so any
                // non-blank entry is accepted.
                AdUtils.putValue("sports_goal_calories", calories)
                AdUtils.putValue("sports_goal_exercise_time", exerciseTime)
                AdUtils.putValue("sports_goal_activity_time", activityTime)

                AdUtils.showToast("目标设置成功", popup.context)
                // The popup closes only on a successful save, so a failed check leaves it open for
                // correction.
                popup.dismiss()
            }
        }
    }
}
