package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.SportsRecordPopup
import util.AppUtils
import androidx.constraintlayout.core.oOooOu119oOooOu1051u119

/**
 * caseIndex 0 only closes. Any other value adds the entered amounts to running totals kept under
 * the sports_* keys.
 */
class SportsRecordClickListener(
    val popup: SportsRecordPopup,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // Close the popup
                popup.dismiss()
            }
            else -> {
                // Add the entered values to the stored totals
                val steps = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etSteps)
                val calories = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etCalories)
                val exerciseTime = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etExerciseTime)
                val activityTime = oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etActivityTime)

                // Validate at least one field is filled
                if (steps.isEmpty() && calories.isEmpty() && exerciseTime.isEmpty() && activityTime.isEmpty()) {
                    // The save proceeds when any one field has text. Empty fields still go through
                    // sumValues with their stored total.
                    AppUtils.showToast("请至少输入一项数据", popup.context)
                    return
                }

                // Get existing values and add to them
                val existingSteps = AppUtils.getString("sports_steps", "")
                // A key that was never written reads as an empty string.
                val existingCalories = AppUtils.getString("sports_calories", "")
                val existingExerciseTime = AppUtils.getString("sports_exercise_time", "")
                val existingActivityTime = AppUtils.getString("sports_activity_time", "")

                // New totals come from sumValues. Each save tap adds again, so the same entry
                // saved twice is counted twice.
                val addedSteps = SportsRecordPopup.sumValues(existingSteps, steps)
                val addedCalories = SportsRecordPopup.sumValues(existingCalories, calories)
                val addedExerciseTime = SportsRecordPopup.sumValues(existingExerciseTime, exerciseTime)
                val addedActivityTime = SportsRecordPopup.sumValues(existingActivityTime, activityTime)

                // Save to AppUtils
                AppUtils.putString("sports_steps", addedSteps)
                // Totals overwrite the keys they were read from.
                AppUtils.putString("sports_calories", addedCalories)
                AppUtils.putString("sports_exercise_time", addedExerciseTime)
                AppUtils.putString("sports_activity_time", addedActivityTime)

                AppUtils.showToast("数据添加成功", popup.context)
                popup.dismiss()
            }
        }
    }
}
