/*
 * Handles clicks on the water screen, with one instance per view and clickId choosing the action.
 * Id 0 closes the activity, and ids 1 to 4 record 100, 200, 400 or 600 ml through addWater. Any
 * other id opens a bottom sheet number picker for the daily goal. GoalPickerHolder keeps the
 * dialog and picker so the button listeners can reach them. Confirming stores the goal and redraws
 * progress.
 */
package com.dradedor.ydjkb.splash.ui

import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradedor.ydjkb.R

import dialog.GoalPickerHolder
import ads.AdUtils

class WaterRecordClickHandler(val activity: WaterRecordActivity, val clickId : Int):
    (View) -> Unit {
    override fun invoke(view: View) {
        when (clickId) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.addWater(100)
            }
            2 -> {
                activity.addWater(200)
            }
            3 -> {
                activity.addWater(400)
            }
            4 -> {
                activity.addWater(600)
            }
            else -> {
                // The holder carries the dialog and picker into the button listeners; of the
                // callback, only its activity is used.
                val holder = GoalPickerHolder(1)
                val callback = WaterRecordHolder(activity)
                // An unset goal reads as 1600, the same default the activity uses.
                val currentGoal = AdUtils.getInt("daily_goal", 1600)
                val density = activity.resources.displayMetrics.density

                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(R.layout.dialog_number_picker)
                dialog.setCancelable(true)
                holder.dialog = dialog

                // 设置标题
                val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
                tvTitle.text = "选择喝水目标"

                // 生成从1200ml到3000ml，以100为整数倍的数值数据，单位为ml
                holder.picker = dialog.findViewById(R.id.picker)
                val picker = holder.picker
                val displayValues = mutableListOf<String>()
                val actualValues = mutableListOf<Int>()

                // Builds 19 options, 1200, 1300 and so on up to 3000, because (3000 - 1200) / 100
                // + 1 = 19. Each display string and each value share one index.
                var currentValue = 1200
                while (currentValue <= 3000) {
                    displayValues.add("${currentValue}ml")
                    actualValues.add(currentValue)
                    currentValue += 100
                }

                // The picker works on indices 0 to 18, and each index selects the value at the
                // same position in actualValues.
                picker!!.minValue = 0
                picker!!.maxValue = displayValues.size - 1
                picker!!.displayedValues = displayValues.toTypedArray()

                // 匹配当前已设置的目标值
                val initialIndex = actualValues.indexOf(currentGoal)
                // A stored goal that is not on the list, such as 1650, falls back to the index of
                // 1600, which is 4.
                val defaultIndex = if (initialIndex >= 0) initialIndex else actualValues.indexOf(1600)
                picker!!.value = defaultIndex

                val btnCancel = dialog.findViewById<View>(R.id.btn_cancel)
                val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm)

                // Cancel only closes the sheet and stores nothing.
                btnCancel?.setOnClickListener { holder.dialog?.dismiss() }
                btnConfirm?.setOnClickListener {
                    // Stores the picked goal and shows the progress against it.
                    AdUtils.putValue("daily_goal", actualValues[holder.picker!!.value])
                    // refreshProgress reads daily_goal again, so the new target, remaining amount
                    // and icon show at once; the record list is not redrawn.
                    callback.activity.refreshProgress()
                    holder.dialog?.dismiss()
                }

                holder.dialog?.show()

            }
        }
    }

}
