/*
 * Handles clicks for an AddDataPopup, where the action code fixed at construction decides the
 * behaviour: 0 dismisses the popup and any other value saves. Saving reads seven trimmed text
 * fields, stores each under a fixed user_ key through AdUtils.putValue, shows a toast, runs the
 * popup's onSave callback if one is set, and then dismisses.
 */
package dranoLix

import android.view.View
import com.dradedor.ydjkb.popup.AddDataPopup
import ads.AdUtils

/**
 * 添加数据弹窗点击事件处理程序
 */
class AddDataClickHandler(val popup: AddDataPopup, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> { // 关闭
                popup.dismiss()
            }
            else -> { // 保存
                // Values are stored as trimmed strings with no checks, so blank or non-numeric
                // input is written as typed.
                val height = popup.etHeight.text.toString().trim()
                val weight = popup.etWeight.text.toString().trim()
                val bmi = popup.etBmi.text.toString().trim()
                val waist = popup.etWaist.text.toString().trim()
                val hip = popup.etHip.text.toString().trim()
                val thigh = popup.etThigh.text.toString().trim()
                val calf = popup.etCalf.text.toString().trim()

                // 保存数据
                AdUtils.putValue("user_height", height)
                AdUtils.putValue("user_weight", weight)
                AdUtils.putValue("user_bmi", bmi)
                AdUtils.putValue("user_waist", waist)
                AdUtils.putValue("user_hip", hip)
                AdUtils.putValue("user_thigh", thigh)
                AdUtils.putValue("user_calf", calf)

                // 显示保存成功消息
                AdUtils.showToast("数据保存成功", popup.getContext())

                // 调用回调函数
                popup.onSave?.invoke()
                popup.dismiss()
            }
        }
    }
}
