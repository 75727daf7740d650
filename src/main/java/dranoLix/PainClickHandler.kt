/*
 * Acts as a click callback for a pain popup, and the constructor's caseIndex decides what each
 * click does: 0 dismisses, 1 through 5 set a PainLevel on the popup, and any other value commits.
 * Level clicks only change the popup's selectedPainLevel. The commit case later reads that level
 * together with selectedDate, writes the level name under a per-date key through AdUtils, shows a
 * toast, hands the result to onPainSelected and dismisses. A level click must therefore come
 * before the commit click, or the commit stores an empty value for that date.
 */
package dranoLix

import android.view.View
import app.menstrual.model.PainData
import app.menstrual.model.PainLevel
import com.dradedor.ydjkb.popup.PainPopup
import ads.AdUtils

class PainClickHandler(
    val popup: PainPopup,
    val caseIndex: Int
) : (View) -> Unit {
    /**
     * The clicked view is ignored, so the outcome depends only on caseIndex.
     */
    override fun invoke(it: View) {
        when (caseIndex) {
            0 -> {
                // Close the popup
                popup.dismiss()
            }
            1 -> {
                // NO_PAIN level
                popup.setSelectedPainLevel(PainLevel.NO_PAIN)
            }
            2 -> {
                // MILD_PAIN level
                popup.setSelectedPainLevel(PainLevel.MILD_PAIN)
            }
            3 -> {
                // MODERATE_PAIN level
                popup.setSelectedPainLevel(PainLevel.MODERATE_PAIN)
            }
            4 -> {
                // SEVERE_PAIN level
                popup.setSelectedPainLevel(PainLevel.SEVERE_PAIN)
            }
            5 -> {
                // EXTREME_PAIN level
                popup.setSelectedPainLevel(PainLevel.EXTREME_PAIN)
            }
            else -> {
                // Save the selection and close
                var painData: PainData? = null
                // painData stays null when no level has been chosen, so the commit clears the
                // date's entry instead of saving one.
                popup.selectedPainLevel?.let { level ->
                    painData = PainData(popup.selectedDate, level)
                }

                // Save to AdUtils
                val key = "pain_${popup.selectedDate}"
                // The key embeds selectedDate's string form, so each date has its own entry, and a
                // later commit for the same date overwrites the earlier one.
                val selectedPain = painData?.selectedPain
                if (selectedPain != null) {
                    // The enum's name is stored so it can be matched back to a PainLevel, while an
                    // empty string marks the date as having no level.
                    AdUtils.putValue(key, selectedPain.name)
                } else {
                    // Empty string when no level is selected
                    AdUtils.putValue(key, "")
                }

                // The toast text is one of two messages, depending on whether a level was saved or
                // cleared.
                val message = if (painData != null) "痛经数据保存成功" else "痛经数据已清除"
                AdUtils.showToast(message, popup.context)
                // onPainSelected is optional and receives null on a clear, and it runs before the
                // dismiss.
                popup.onPainSelected?.invoke(painData)
                popup.dismiss()
            }
        }
    }
}
