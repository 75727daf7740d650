/*
 * Bottom sheet for picking one of five pain levels for the date in selectedDate. onCreate binds
 * the views, restores any record saved for that date, and gives each view a PainClickHandler built
 * from this popup and its own code. selectedPainLevel is the shared state: setSelectedPainLevel
 * changes it and updateIcons redraws the icons from it.
 */
package com.dradedor.ydjkb.popup

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import click.ViewClickHelper
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.lxj.xpopup.core.BottomPopupView
import app.cycle.CycleDateHelper
import dranoLix.PainClickHandler
import app.menstrual.model.PainData
import app.menstrual.model.PainLevel

class PainPopup(
    context: MenstrualCycleActivity,
    val selectedDate: String,
    onPainSelected: (PainData?) -> Unit
) : BottomPopupView(context) {

    val onPainSelected: (PainData?) -> Unit = onPainSelected

    lateinit var ivClose: ImageView
    lateinit var btnSave: TextView

    lateinit var llNoPain: LinearLayout
    lateinit var llMildPain: LinearLayout
    lateinit var llModeratePain: LinearLayout
    lateinit var llSeverePain: LinearLayout
    lateinit var llExtremePain: LinearLayout

    lateinit var ivNoPain: ImageView
    lateinit var ivMildPain: ImageView
    lateinit var ivModeratePain: ImageView
    lateinit var ivSeverePain: ImageView
    lateinit var ivExtremePain: ImageView

    @JvmField
    var selectedPainLevel: PainLevel? = null

    override fun onCreate() {
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_save)

        llNoPain = findViewById(R.id.ll_no_pain)
        llMildPain = findViewById(R.id.ll_mild_pain)
        llModeratePain = findViewById(R.id.ll_moderate_pain)
        llSeverePain = findViewById(R.id.ll_severe_pain)
        llExtremePain = findViewById(R.id.ll_extreme_pain)

        ivNoPain = findViewById(R.id.iv_no_pain)
        ivMildPain = findViewById(R.id.iv_mild_pain)
        ivModeratePain = findViewById(R.id.iv_moderate_pain)
        ivSeverePain = findViewById(R.id.iv_severe_pain)
        ivExtremePain = findViewById(R.id.iv_extreme_pain)

        // 获取并显示之前保存的疼痛等级
        val painData = CycleDateHelper.getPainRecord(selectedDate)
        // With no saved record the selection stays null and updateIcons is skipped, so the icons
        // keep the layout's images. This must follow the findViewById calls, because updateIcons
        // reads the lateinit icons.
        if (painData != null) {
            selectedPainLevel = painData.selectedPain
            // 更新图标显示
            updateIcons()
        }

        // Only the code tells these handlers apart, so swapping codes changes what each view
        // passes on.
        ViewClickHelper.setOnClick(ivClose, PainClickHandler(this, 0))
        ViewClickHelper.setOnClick(llNoPain, PainClickHandler(this, 1))
        ViewClickHelper.setOnClick(llMildPain, PainClickHandler(this, 2))
        ViewClickHelper.setOnClick(llModeratePain, PainClickHandler(this, 3))
        ViewClickHelper.setOnClick(llSeverePain, PainClickHandler(this, 4))
        ViewClickHelper.setOnClick(llExtremePain, PainClickHandler(this, 5))
        ViewClickHelper.setOnClick(btnSave, PainClickHandler(this, 6))
    }

    /**
     * Picking the current level again clears it: MILD_PAIN then MILD_PAIN leaves null, while
     * MILD_PAIN then SEVERE_PAIN leaves SEVERE_PAIN.
     */
    fun setSelectedPainLevel(painLevel: PainLevel) {
        selectedPainLevel = if (selectedPainLevel == painLevel) null else painLevel
        updateIcons()
    }

    /**
     * Blanking all five icons first means at most one is red afterwards.
     */
    fun updateIcons() {
        // 所有图标设置为空白
        ivNoPain.setImageResource(R.drawable.blank_circle_icon)
        ivMildPain.setImageResource(R.drawable.blank_circle_icon)
        ivModeratePain.setImageResource(R.drawable.blank_circle_icon)
        ivSeverePain.setImageResource(R.drawable.blank_circle_icon)
        ivExtremePain.setImageResource(R.drawable.blank_circle_icon)

        when (selectedPainLevel) {
            PainLevel.NO_PAIN -> ivNoPain.setImageResource(R.drawable.red_circle_icon)
            PainLevel.MILD_PAIN -> ivMildPain.setImageResource(R.drawable.red_circle_icon)
            PainLevel.MODERATE_PAIN -> ivModeratePain.setImageResource(R.drawable.red_circle_icon)
            PainLevel.SEVERE_PAIN -> ivSeverePain.setImageResource(R.drawable.red_circle_icon)
            PainLevel.EXTREME_PAIN -> ivExtremePain.setImageResource(R.drawable.red_circle_icon)
            null -> { }
        }
    }

    companion object {
        const val defaultPainLevel = 0
    }

    /**
     * onCreate's findViewById lookups rely on the ids in this layout.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_pain
    }
}
