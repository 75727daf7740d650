/*
 * Shows a bottom sheet with seven measurement inputs and connects its two buttons. After XPopup
 * inflates the layout named by getImplLayoutId, onCreate binds the views and fills each input with
 * the stored string for its key. It then gives close and save to AddDataClickHandler with indices
 * 0 and 1. The onSave callback is only stored here, and this class never calls it.
 */
package com.dradedor.ydjkb.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.BottomPopupView
import dranoLix.AddDataClickHandler
import ads.AdUtils
import click.setClickListener

/**
 * Bottom sheet for editing the stored body measurements. Each field is prefilled from AdUtils
 * under its "user_*" key.
 */
class AddDataPopup(
    context: Context,
    val onSave: () -> Unit
) : BottomPopupView(context) {

    companion object

    /**
     * The seven inputs are internal rather than private, so other code in the same module can
     * reach them. They are lateinit and throw if they are read before onCreate has bound them.
     */
    internal lateinit var etHeight: EditText
    internal lateinit var etWeight: EditText
    internal lateinit var etBmi: EditText
    internal lateinit var etWaist: EditText
    internal lateinit var etHip: EditText
    internal lateinit var etThigh: EditText
    internal lateinit var etCalf: EditText
    private lateinit var ivClose: ImageView
    private lateinit var btnSave: TextView
    
    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_data
    }
    
    override fun onCreate() {
        // 初始化控件
        etHeight = findViewById(R.id.et_height)
        etWeight = findViewById(R.id.et_weight)
        etBmi = findViewById(R.id.et_bmi)
        etWaist = findViewById(R.id.et_waist)
        etHip = findViewById(R.id.et_hip)
        etThigh = findViewById(R.id.et_thigh)
        etCalf = findViewById(R.id.et_calf)
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_save)
        
        // 加载已保存的数据
        etHeight.setText(AdUtils.getString("user_height", ""))
        // Every key is read with the same empty-string default, and setText replaces whatever text
        // the layout gave the field.
        etWeight.setText(AdUtils.getString("user_weight", ""))
        etBmi.setText(AdUtils.getString("user_bmi", ""))
        etWaist.setText(AdUtils.getString("user_waist", ""))
        etHip.setText(AdUtils.getString("user_hip", ""))
        etThigh.setText(AdUtils.getString("user_thigh", ""))
        etCalf.setText(AdUtils.getString("user_calf", ""))
        
        // 设置点击事件
        ivClose.setClickListener(AddDataClickHandler(this, 0))
        btnSave.setClickListener(AddDataClickHandler(this, 1))
    }

}
