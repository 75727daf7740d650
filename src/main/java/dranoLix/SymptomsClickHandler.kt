/*
 * Handles clicks for a SymptomsPopup, where the action code fixed at construction selects the
 * behaviour. Codes 1 to 7 toggle one SymptomType in the popup's selection, 0 dismisses, and any
 * other code confirms. Confirming wraps the selection in a SymptomsData and stores the enum names
 * joined by commas under a key built from the selected date. If the selection is empty, it writes
 * an empty string to that key instead. It then shows a toast, calls onSymptomsChanged and
 * dismisses.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.SymptomsPopup
import app.menstrual.model.SymptomType
import app.menstrual.model.SymptomsData
import ads.AdUtils

/**
 * 症状弹窗点击事件处理程序
 */
class SymptomsClickHandler(val popup: SymptomsPopup, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> popup.dismiss() // 关闭
            1 -> popup.toggleSymptom(SymptomType.BLADDER_INCONTINENCE) // 尿失禁
            2 -> popup.toggleSymptom(SymptomType.CONSTIPATION) // 便秘
            3 -> popup.toggleSymptom(SymptomType.HOT_FLASHES) // 潮热
            4 -> popup.toggleSymptom(SymptomType.CRAMPS) // 痉挛
            5 -> popup.toggleSymptom(SymptomType.HAIR_LOSS) // 脱发
            6 -> popup.toggleSymptom(SymptomType.NAUSEA) // 恶心反胃
            7 -> popup.toggleSymptom(SymptomType.CHILLS) // 发冷
            else -> { // 确定
                val symptoms = popup.selectedSymptoms
                // An empty selection gives null data, so the callback and the toast both treat
                // this case as a clear.
                val data = if (symptoms.isNotEmpty()) {
                    SymptomsData(popup.selectedDate, symptoms.toList())
                } else {
                    null
                }

                // 保存数据
                val key = "symptoms_${popup.selectedDate}"
                if (data != null && data.selectedSymptoms.isNotEmpty()) {
                    // Example: with CRAMPS and NAUSEA selected in that order, the stored value is
                    // CRAMPS,NAUSEA, and the order follows the popup's selection collection.
                    val symptomsString = data.selectedSymptoms.joinToString(",") { it.name }
                    AdUtils.putValue(key, symptomsString)
                } else {
                    // 如果没有选择症状，清除之前的数据
                    AdUtils.putValue(key, "")
                }

                // 显示提示消息
                val message = if (data != null) "症状数据保存成功" else "症状数据已清除"
                AdUtils.showToast(message, popup.getContext())

                popup.onSymptomsChanged?.invoke(data)
                popup.dismiss()
            }
        }
    }
}
