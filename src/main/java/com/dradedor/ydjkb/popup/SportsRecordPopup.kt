/*
 * Bottom sheet for entering one sports record with the same four fields as the goal popup. It
 * loads nothing and clears every field on each onCreate. The close and save buttons get
 * SportsRecordClickListener with codes 0 and 1. The companion's sumValues adds one numeric string
 * to another and returns the sum as text.
 */
package com.dradedor.ydjkb.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.BottomPopupView
import dranoLix.SportsRecordClickListener

class SportsRecordPopup(context: Context) : BottomPopupView(context) {

    lateinit var etSteps: EditText
    lateinit var etCalories: EditText
    lateinit var etExerciseTime: EditText
    lateinit var etActivityTime: EditText
    lateinit var ivClose: ImageView
    lateinit var btnSave: TextView
    override fun onCreate() {
        etSteps = findViewById(R.id.et_steps)
        etCalories = findViewById(R.id.et_calories)
        etExerciseTime = findViewById(R.id.et_exercise_time)
        etActivityTime = findViewById(R.id.et_activity_time)
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_save)

        // 默认每个输入框都为空
        etSteps.setText("")
        etCalories.setText("")
        etExerciseTime.setText("")
        etActivityTime.setText("")

        ivClose.setOnClickListener(SportsRecordClickListener(this, 0))
        btnSave.setOnClickListener(SportsRecordClickListener(this, 1))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sports_record
    }

    companion object {
        // 叠加两个值，处理空字符串的情况
        @JvmStatic
        fun sumValues(base: String, add: String): String {
            // An empty add returns base unchanged, even when base is not a number; otherwise a
            // blank or unparsable side counts as 0.
            if (add.isEmpty()) return base
            val baseNum = if (base.isEmpty()) 0.0 else try {
                base.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            val addNum = try {
                add.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            val res = baseNum + addNum
            // Whole sums lose the decimal part: "1200" plus "300" gives 1500.0, which equals its
            // Int form, so "1500", and "2.5" plus "1" gives "3.5". Since toInt saturates, 3e9
            // fails the check and comes back as "3.0E9".
            return if (res == res.toInt().toDouble()) res.toInt().toString() else res.toString()
        }
    }
}
