/*
 * Bottom sheet for editing four sports goals: steps, calories, exercise time and activity time.
 * onCreate fills each field from AdUtils.getString under the matching companion key. It then gives
 * the close and confirm buttons SportsGoalClickListener instances holding this popup and codes 0
 * and 1.
 */
package com.dradedor.ydjkb.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.BottomPopupView
import dranoLix.SportsGoalClickListener
import ads.AdUtils

class SportsGoalPopup(context: Context) : BottomPopupView(context) {

    lateinit var etSteps: EditText
    lateinit var etCalories: EditText
    lateinit var etExerciseTime: EditText
    lateinit var etActivityTime: EditText
    lateinit var ivClose: ImageView
    /**
     * Bound to the view with id btn_confirm.
     */
    lateinit var btnSave: TextView
    override fun onCreate() {
        etSteps = findViewById(R.id.et_steps)
        etCalories = findViewById(R.id.et_calories)
        etExerciseTime = findViewById(R.id.et_exercise_time)
        etActivityTime = findViewById(R.id.et_activity_time)
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_confirm)

        // 加载之前保存的数据
        etSteps.setText(AdUtils.getString(SPORTS_GOAL_STEPS_KEY, ""))
        // The empty default shows a goal that was never stored as a blank field.
        etCalories.setText(AdUtils.getString(SPORTS_GOAL_CALORIES_KEY, ""))
        etExerciseTime.setText(AdUtils.getString(SPORTS_GOAL_EXERCISE_TIME_KEY, ""))
        etActivityTime.setText(AdUtils.getString(SPORTS_GOAL_ACTIVITY_TIME_KEY, ""))

        ivClose.setOnClickListener(SportsGoalClickListener(this, 0))
        btnSave.setOnClickListener(SportsGoalClickListener(this, 1))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sports_goal
    }

    /**
     * These keys address the stored goals, so renaming one leaves values saved under the old key
     * unread.
     */
    companion object {
        const val SPORTS_GOAL_STEPS_KEY = "sports_goal_steps"
        const val SPORTS_GOAL_CALORIES_KEY = "sports_goal_calories"
        const val SPORTS_GOAL_EXERCISE_TIME_KEY = "sports_goal_exercise_time"
        const val SPORTS_GOAL_ACTIVITY_TIME_KEY = "sports_goal_activity_time"
    }
}
