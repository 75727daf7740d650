package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.AddDataPopup
import utils.UniAppEventBus

/**
 * 添加数据弹窗点击事件处理程序
 */
class AddDataClickHandler(val popup: AddDataPopup, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Action 0 closes; every other value saves.
        when (action) {
            0 -> { // 关闭
                popup.dismiss()
            }
            else -> { // 保存
                val height = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etHeight)
                val weight = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etWeight)
                val bmi = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etBmi)
                val waist = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etWaist)
                val hip = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etHip)
                val thigh = androidx.constraintlayout.core.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(popup.etThigh)
                // The calf value is read straight from its field, with surrounding whitespace
                // trimmed.
                val calf = popup.etCalf.text.toString().trim()

                // 保存数据
                UniAppEventBus.saveString("user_height", height)
                // These keys carry no date, so every save overwrites the previous values, and all
                // seven are written unconditionally.
                UniAppEventBus.saveString("user_weight", weight)
                UniAppEventBus.saveString("user_bmi", bmi)
                UniAppEventBus.saveString("user_waist", waist)
                UniAppEventBus.saveString("user_hip", hip)
                UniAppEventBus.saveString("user_thigh", thigh)
                UniAppEventBus.saveString("user_calf", calf)

                // 显示保存成功消息
                UniAppEventBus.showToast("数据保存成功", popup.getContext())

                // 调用回调函数
                popup.onSave?.invoke()
                // Dismissed only after all seven values are stored and onSave has run.
                popup.dismiss()
            }
        }
    }
}
