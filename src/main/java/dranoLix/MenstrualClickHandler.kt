/*
 * Handles clicks in a MenstrualPopup, with the action code given at construction choosing the
 * effect. Codes 1 and 2 toggle the popup's bleedingState between a value and null, codes 3 to 5 do
 * the same for flowLevel, and each refreshes the matching icons; 0 dismisses. Any other code
 * writes the current selection for popup.selectedDate through AdUtils.putValue under two
 * date-based keys, shows a toast, passes a MenstrualPopupData or null to onSelect and closes the
 * popup.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.MenstrualPopup
import app.menstrual.model.BleedingStatus
import app.menstrual.model.FlowLevel
import app.menstrual.model.MenstrualPopupData
import ads.AdUtils

class MenstrualClickHandler(
    @JvmField val popup: MenstrualPopup,
    @JvmField val action: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                popup.dismiss()
            }

            // Clicking the already selected option clears it, so the two bleeding options behave
            // like a radio group that may be left empty; e.g. HAS_BLEEDING, then code 2, gives
            // NO_BLEEDING, and code 2 again gives null.
            1 -> {
                // 切换流血状态选择
                if (popup.bleedingState == BleedingStatus.HAS_BLEEDING) {
                    // 如果已经选中有流血，则取消选择
                    popup.bleedingState = null
                } else {
                    // 选中有流血
                    popup.bleedingState = BleedingStatus.HAS_BLEEDING
                }
                popup.updateBleedingIcons()
            }

            2 -> {
                // 切换无流血状态选择
                if (popup.bleedingState == BleedingStatus.NO_BLEEDING) {
                    // 如果已经选中无流血，则取消选择
                    popup.bleedingState = null
                } else {
                    // 选中无流血
                    popup.bleedingState = BleedingStatus.NO_BLEEDING
                }
                popup.updateBleedingIcons()
            }

            // Flow level is tracked apart from bleedingState, so both can be set at once, or a
            // flow can be set alongside NO_BLEEDING.
            3 -> {
                // 切换少量流量选择
                if (popup.flowLevel == FlowLevel.LIGHT) {
                    // 如果已经选中少量，则取消选择
                    popup.flowLevel = null
                } else {
                    // 选中少量
                    popup.flowLevel = FlowLevel.LIGHT
                }
                popup.updateFlowIcons()
            }

            4 -> {
                // 切换中量流量选择
                if (popup.flowLevel == FlowLevel.MEDIUM) {
                    // 如果已经选中中量，则取消选择
                    popup.flowLevel = null
                } else {
                    // 选中中量
                    popup.flowLevel = FlowLevel.MEDIUM
                }
                popup.updateFlowIcons()
            }

            5 -> {
                // 切换大量流量选择
                if (popup.flowLevel == FlowLevel.HEAVY) {
                    // 如果已经选中大量，则取消选择
                    popup.flowLevel = null
                } else {
                    // 选中大量
                    popup.flowLevel = FlowLevel.HEAVY
                }
                popup.updateFlowIcons()
            }

            else -> {
                // 仅在至少选择了一项时创建MenstrualPopupData
                val popupData = if (popup.bleedingState != null || popup.flowLevel != null) {
                    // Built only if at least one of the two choices is set; with both null, the
                    // save path below clears the record instead.
                    MenstrualPopupData(
                        date = popup.selectedDate,
                        bleedingStatus = popup.bleedingState,
                        flowLevel = popup.flowLevel)
                } else {
                    null
                }

                // 生成存储用的key
                val keyPrefix = "menstrual_popup_${popup.selectedDate}"

                // 保存经期数据
                if (popupData != null) {
                    // 保存流血状态（如果存在）
                    if (popupData.bleedingStatus != null) {
                        // The enum name is written, e.g. HAS_BLEEDING under key
                        // menstrual_popup_<selectedDate>_bleeding; an unset field is written as an
                        // empty string so that a value from an earlier save for that date is
                        // overwritten.
                        AdUtils.putValue(key = "${keyPrefix}_bleeding", value = popupData.bleedingStatus.name)
                    } else {
                        AdUtils.putValue(key = "${keyPrefix}_bleeding", value = "")
                    }

                    // 保存流量等级（如果存在）
                    if (popupData.flowLevel != null) {
                        AdUtils.putValue(key = "${keyPrefix}_flow", value = popupData.flowLevel.name)
                    } else {
                        AdUtils.putValue(key = "${keyPrefix}_flow", value = "")
                    }
                } else {
                    // 清除经期记录
                    AdUtils.putValue(key = "${keyPrefix}_bleeding", value = "")
                    // Both keys are written even when nothing is selected, so saving an empty form
                    // erases that date's entries.
                    AdUtils.putValue(key = "${keyPrefix}_flow", value = "")
                }

                // 显示提示
                val message = if (popupData != null) "经期数据保存成功" else "经期数据已清除"
                // onSelect receives null in the cleared case, and it runs before dismiss.
                AdUtils.showToast(message, context = popup.context)

                // 调用回调函数（传入null表示清除数据）
                popup.onSelect?.invoke(popupData)

                // 关闭 popup
                popup.dismiss()
            }
        }
    }
}
