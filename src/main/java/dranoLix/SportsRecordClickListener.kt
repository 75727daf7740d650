/*
 * Handles clicks on a sports record popup: caseIndex 0 dismisses, and any other value adds the
 * typed amounts to running totals. The add path trims the four fields and rejects the click with a
 * toast only if all of them are blank. For each metric it reads the stored total from AdUtils,
 * defaulting to empty, and combines it with the new entry through SportsRecordPopup.sumValues. It
 * then writes the result back under the same key. Blank fields are still passed to sumValues, so
 * its handling of empty strings decides what those totals become.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.SportsRecordPopup
import ads.AdUtils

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
                val steps = popup.etSteps.text.toString().trim()
                val calories = popup.etCalories.text.toString().trim()
                val exerciseTime = popup.etExerciseTime.text.toString().trim()
                val activityTime = popup.etActivityTime.text.toString().trim()

                // Validate at least one field is filled
                if (steps.isEmpty() && calories.isEmpty() && exerciseTime.isEmpty() && activityTime.isEmpty()) {
                    AdUtils.showToast("请至少输入一项数据", popup.context)
                    // One non-blank field is enough to proceed, and the other three still go
                    // through the same read, sum and write path.
                    return
                }

                // Get existing values and add to them
                val existingSteps = AdUtils.getString("sports_steps", "")
                // With the empty default, a metric never recorded before reaches sumValues as an
                // empty string.
                val existingCalories = AdUtils.getString("sports_calories", "")
                val existingExerciseTime = AdUtils.getString("sports_exercise_time", "")
                val existingActivityTime = AdUtils.getString("sports_activity_time", "")

                // All four sums are computed before any write, so they come from the totals as
                // read together.
                val addedSteps = SportsRecordPopup.sumValues(existingSteps, steps)
                val addedCalories = SportsRecordPopup.sumValues(existingCalories, calories)
                val addedExerciseTime = SportsRecordPopup.sumValues(existingExerciseTime, exerciseTime)
                val addedActivityTime = SportsRecordPopup.sumValues(existingActivityTime, activityTime)

                // Save to AdUtils
                AdUtils.putValue("sports_steps", addedSteps)
                // Writing back under the same keys that were read makes repeated saves accumulate
                // rather than replace, unlike the goal keys.
                AdUtils.putValue("sports_calories", addedCalories)
                AdUtils.putValue("sports_exercise_time", addedExerciseTime)
                AdUtils.putValue("sports_activity_time", addedActivityTime)

                AdUtils.showToast("数据添加成功", popup.context)
                // The popup stays open when the input is rejected and closes only after the totals
                // are written.
                popup.dismiss()
            }
        }
    }
}
