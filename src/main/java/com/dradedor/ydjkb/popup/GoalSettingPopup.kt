/*
 * Bottom sheet popup for entering step, calorie and time goals. onCreate finds the three input
 * fields and two buttons, and prefills each field from AdUtils.getInt with 0 as the default. It
 * then binds close and confirm to GoalSettingClickHandler instances that receive this popup and an
 * index.
 */
package com.dradedor.ydjkb.popup

import ads.AdUtils
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.BottomPopupView
import click.ViewClickHelper
import dranoLix.GoalSettingClickHandler

/** 目标设定弹窗 */
class GoalSettingPopup(context: Context, val onSaved: () -> Unit) : BottomPopupView(context) {

    /**
     * These are assigned only in onCreate, so reading them before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etGoalSteps: EditText
    lateinit var etGoalCalories: EditText
    lateinit var etGoalTime: EditText
    lateinit var ivClose: ImageView
    lateinit var btnConfirm: TextView

    override fun getImplLayoutId() = R.layout.popup_goal_setting

    override fun onCreate() {
        etGoalSteps = findViewById(R.id.etGoalSteps)
        etGoalCalories = findViewById(R.id.etGoalCalories)
        etGoalTime = findViewById(R.id.etGoalTime)
        ivClose = findViewById(R.id.iv_close)
        btnConfirm = findViewById(R.id.btn_confirm)

        val savedSteps = AdUtils.getInt("goal_steps", 0)
        val savedCalories = AdUtils.getInt("goal_calories", 0)
        val savedTime = AdUtils.getInt("goal_time", 0)

        // A value of 0 or below writes nothing, so an absent key leaves the field as laid out,
        // while 8000 is shown as "8000".
        if (savedSteps > 0) etGoalSteps.setText(savedSteps.toString())
        if (savedCalories > 0) etGoalCalories.setText(savedCalories.toString())
        if (savedTime > 0) etGoalTime.setText(savedTime.toString())

        // The index identifies the view: 0 is close and 1 is confirm.
        ViewClickHelper.bind(ivClose, GoalSettingClickHandler(this, 0))
        ViewClickHelper.bind(btnConfirm, GoalSettingClickHandler(this, 1))
    }

    companion object
}
