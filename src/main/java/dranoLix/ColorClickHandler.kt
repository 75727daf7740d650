/*
 * Handles clicks for a ColorPopup, with one handler instance per action code. Codes 1 to 5 only
 * record a ColorType choice in the popup, 0 dismisses it, and any other code confirms. Confirming
 * stores the chosen colour's enum name under a key built from the selected date, or overwrites
 * that key with an empty string when nothing is chosen. It then shows a toast, calls
 * onColorSelected and dismisses.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.ColorPopup
import app.menstrual.model.ColorData
import app.menstrual.model.ColorType
import ads.AdUtils

/**
 * 颜色弹窗点击事件处理程序
 */
class ColorClickHandler(val popup: ColorPopup, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> popup.dismiss() // 关闭
            1 -> popup.selectColor(ColorType.LIGHT_RED) // 淡红
            2 -> popup.selectColor(ColorType.BRIGHT_RED) // 鲜红
            3 -> popup.selectColor(ColorType.DARK_RED) // 深红
            4 -> popup.selectColor(ColorType.BROWN) // 棕色
            5 -> popup.selectColor(ColorType.BLACK) // 黑色
            else -> { // 确定
                val color = popup.selectedColor
                val data = if (color != null) {
                    ColorData(popup.selectedDate, color)
                } else {
                    null
                }

                // 保存数据
                val key = "color_${popup.selectedDate}"
                val selected = data?.selectedColor
                if (data != null && selected != null) {
                    AdUtils.putValue(key, selected.name)
                } else {
                    // 如果没有选择颜色，清除之前的数据
                    AdUtils.putValue(key, "")
                }

                // 显示提示消息
                val message = if (data != null) "颜色数据保存成功" else "颜色数据已清除"
                AdUtils.showToast(message, popup.getContext())

                // The callback receives null when no colour was chosen, which matches the
                // overwritten key.
                popup.onColorSelected?.invoke(data)
                popup.dismiss()
            }
        }
    }
}
