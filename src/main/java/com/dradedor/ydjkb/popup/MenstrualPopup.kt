/*
 * Bottom sheet popup for recording bleeding and flow on one date. onCreate binds the views and
 * restores any record CycleDateHelper.getDayRecord returns for selectedDate. It then routes the
 * seven clickable views to MenstrualClickHandler with indexes 0 to 6. The current choice lives in
 * bleedingState and flowLevel. The icons change only when updateBleedingIcons or updateFlowIcons
 * runs, so a change to either field needs the matching call afterwards.
 */
package com.dradedor.ydjkb.popup

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cycle.CycleDateHelper
import app.menstrual.model.BleedingStatus
import app.menstrual.model.MenstrualPopupData
import app.menstrual.model.FlowLevel
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.lxj.xpopup.core.BottomPopupView
import click.ViewClickHelper
import dranoLix.MenstrualClickHandler

/** 经期记录弹窗 */
class MenstrualPopup(
    context: MenstrualCycleActivity,
    val selectedDate: String,
    val onSelect: (MenstrualPopupData?) -> Unit
) : BottomPopupView(context) {

    lateinit var ivClose: ImageView
    lateinit var btnSave: TextView
    lateinit var llHasBleeding: LinearLayout
    lateinit var llNoBleeding: LinearLayout
    lateinit var llLightFlow: LinearLayout
    lateinit var ivNoBleeding: ImageView
    lateinit var ivHasBleeding: ImageView
    lateinit var llMediumFlow: LinearLayout
    lateinit var ivLightFlow: ImageView
    lateinit var ivMediumFlow: ImageView
    lateinit var llHeavyFlow: LinearLayout
    lateinit var ivHeavyFlow: ImageView

    /**
     * Null means nothing is chosen. With no record for the date both stay null, and the update
     * methods are not run from onCreate.
     */
    var bleedingState: BleedingStatus? = null
    var flowLevel: FlowLevel? = null

    override fun getImplLayoutId() = R.layout.popup_menstrual

    override fun onCreate() {
        ivClose = findViewById(R.id.iv_close)
        btnSave = findViewById(R.id.btn_save)
        llHasBleeding = findViewById(R.id.ll_has_bleeding)
        llNoBleeding = findViewById(R.id.ll_no_bleeding)
        ivHasBleeding = findViewById(R.id.iv_has_bleeding)
        ivNoBleeding = findViewById(R.id.iv_no_bleeding)
        llLightFlow = findViewById(R.id.ll_light_flow)
        llMediumFlow = findViewById(R.id.ll_medium_flow)
        llHeavyFlow = findViewById(R.id.ll_heavy_flow)
        ivLightFlow = findViewById(R.id.iv_light_flow)
        ivMediumFlow = findViewById(R.id.iv_medium_flow)
        ivHeavyFlow = findViewById(R.id.iv_heavy_flow)

        // The icon refresh runs only when a record is found. A record whose statuses are null
        // still resets every icon to the outline image.
        CycleDateHelper.getDayRecord(selectedDate)?.let {
            bleedingState = it.bleedingStatus
            flowLevel = it.flowLevel
            updateBleedingIcons()
            updateFlowIcons()
        }

        // Indexes: 0 is close, 1 has bleeding, 2 no bleeding, 3 to 5 light, medium and heavy flow,
        // and 6 save.
        ViewClickHelper.bind(ivClose, MenstrualClickHandler(this, 0))
        ViewClickHelper.bind(llHasBleeding, MenstrualClickHandler(this, 1))
        ViewClickHelper.bind(llNoBleeding, MenstrualClickHandler(this, 2))
        ViewClickHelper.bind(llLightFlow, MenstrualClickHandler(this, 3))
        ViewClickHelper.bind(llMediumFlow, MenstrualClickHandler(this, 4))
        ViewClickHelper.bind(llHeavyFlow, MenstrualClickHandler(this, 5))
        ViewClickHelper.bind(btnSave, MenstrualClickHandler(this, 6))
    }

    /**
     * Both icons are reset to outline before at most one is marked. Switching from HAS_BLEEDING to
     * NO_BLEEDING therefore leaves only the no-bleeding icon filled.
     */
    fun updateBleedingIcons() {
        ivHasBleeding.setImageResource(R.drawable.icon_circle_outline)
        ivNoBleeding.setImageResource(R.drawable.icon_circle_outline)
        when (bleedingState) {
            BleedingStatus.HAS_BLEEDING -> ivHasBleeding.setImageResource(R.drawable.icon_circle_selected)
            BleedingStatus.NO_BLEEDING -> ivNoBleeding.setImageResource(R.drawable.icon_circle_selected)
            null -> {}
        }
    }

    /**
     * Uses the same reset-then-mark order for the three flow icons, so a null flowLevel leaves all
     * three outlined.
     */
    fun updateFlowIcons() {
        ivLightFlow.setImageResource(R.drawable.icon_circle_outline)
        ivMediumFlow.setImageResource(R.drawable.icon_circle_outline)
        ivHeavyFlow.setImageResource(R.drawable.icon_circle_outline)
        when (flowLevel) {
            FlowLevel.LIGHT -> ivLightFlow.setImageResource(R.drawable.icon_circle_selected)
            FlowLevel.MEDIUM -> ivMediumFlow.setImageResource(R.drawable.icon_circle_selected)
            FlowLevel.HEAVY -> ivHeavyFlow.setImageResource(R.drawable.icon_circle_selected)
            null -> {}
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
