/*
 * Bottom sheet that lets the user pick at most one of five colors for selectedDate. onCreate binds
 * the five rows and their circle images, restores any saved choice from CycleDateHelper, and
 * attaches a ColorClickHandler with a distinct index to each control. selectColor toggles the
 * single selectedColor value, and refreshSelection redraws the circles from it, so the images
 * always follow that one field. onColorSelected is stored but never called in this class.
 */
package com.dradedor.ydjkb.popup

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.lxj.xpopup.core.BottomPopupView
import app.menstrual.model.ColorData
import app.menstrual.model.ColorType
import app.cycle.CycleDateHelper
import dranoLix.ColorClickHandler
import click.setClickListener

/**
 * The context must be a MenstrualCycleActivity, so this popup cannot be built from any other
 * Context.
 */
class ColorPopup(
    context: MenstrualCycleActivity,
    val selectedDate: String,
    val onColorSelected: (ColorData?) -> Unit
) : BottomPopupView(context) {
    
    private lateinit var ivClose: ImageView
    private lateinit var btnSave: TextView
    private lateinit var llLightRed: LinearLayout
    private lateinit var llBrightRed: LinearLayout
    private lateinit var llDarkRed: LinearLayout
    private lateinit var llBrown: LinearLayout
    private lateinit var llBlack: LinearLayout
    private lateinit var ivLightRed: ImageView
    private lateinit var ivBrightRed: ImageView
    private lateinit var ivDarkRed: ImageView
    private lateinit var ivBrown: ImageView
    private lateinit var ivBlack: ImageView
    
    // 当前选中的颜色
    var selectedColor: ColorType? = null
        /**
         * Only this class can write the selection. Outside code changes it through selectColor,
         * which also redraws the circles.
         */
        private set
    
    override fun getImplLayoutId(): Int {
        return R.layout.popup_color
    }
    
    override fun onCreate() {
        // 初始化控件
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_save)
        llLightRed = findViewById(R.id.ll_light_red)
        llBrightRed = findViewById(R.id.ll_bright_red)
        llDarkRed = findViewById(R.id.ll_dark_red)
        llBrown = findViewById(R.id.ll_brown)
        llBlack = findViewById(R.id.ll_black)
        ivLightRed = findViewById(R.id.iv_light_red)
        ivBrightRed = findViewById(R.id.iv_bright_red)
        ivDarkRed = findViewById(R.id.iv_dark_red)
        ivBrown = findViewById(R.id.iv_brown)
        ivBlack = findViewById(R.id.iv_black)
        
        // 加载已保存的颜色
        val record = CycleDateHelper.getColorRecord(selectedDate)
        // With no saved record, the selection stays null and refreshSelection does not run, so
        // every circle keeps the image the layout gives it.
        if (record != null) {
            selectedColor = record.selectedColor
            refreshSelection()
        }
        
        // 设置点击事件
        ivClose.setClickListener(ColorClickHandler(this, 0))
        // The rows get indices 1 to 5 in the order light red, bright red, dark red, brown, black.
        // Close is 0 and save is 6.
        llLightRed.setClickListener(ColorClickHandler(this, 1))
        llBrightRed.setClickListener(ColorClickHandler(this, 2))
        llDarkRed.setClickListener(ColorClickHandler(this, 3))
        llBrown.setClickListener(ColorClickHandler(this, 4))
        llBlack.setClickListener(ColorClickHandler(this, 5))
        btnSave.setClickListener(ColorClickHandler(this, 6))
    }
    
    /**
     * Tapping the chosen color again clears it. With BROWN selected, selectColor(BROWN) sets null
     * and no circle is highlighted, while selectColor(BLACK) switches to BLACK.
     */
    fun selectColor(color: ColorType?) {
        if (selectedColor == color) {
            selectedColor = null
        } else {
            selectedColor = color
        }
        refreshSelection()
    }
    
    /**
     * All five circles are reset before one is marked, so after each call at most one shows the
     * selected image.
     */
    fun refreshSelection() {
        // 重置所有图片
        ivLightRed.setImageResource(R.drawable.color_circle)
        ivBrightRed.setImageResource(R.drawable.color_circle)
        ivDarkRed.setImageResource(R.drawable.color_circle)
        ivBrown.setImageResource(R.drawable.color_circle)
        ivBlack.setImageResource(R.drawable.color_circle)
        
        // 设置选中的图片
        when (selectedColor) {
            ColorType.LIGHT_RED -> ivLightRed.setImageResource(R.drawable.color_circle_selected)
            ColorType.BRIGHT_RED -> ivBrightRed.setImageResource(R.drawable.color_circle_selected)
            ColorType.DARK_RED -> ivDarkRed.setImageResource(R.drawable.color_circle_selected)
            ColorType.BROWN -> ivBrown.setImageResource(R.drawable.color_circle_selected)
            ColorType.BLACK -> ivBlack.setImageResource(R.drawable.color_circle_selected)
            // The when covers each listed ColorType and null. A new enum entry needs its own
            // branch and circle here.
            null -> {}
        }
    }
    

}
