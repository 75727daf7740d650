/*
 * A bottom popup where the user ticks which symptoms apply to one date. onCreate first binds every
 * view, then loads any saved record for the date into selectedSymptoms and redraws the icons, and
 * finally attaches a SymptomsClickHandler with its own integer flag to each row, the close icon
 * and the save button. toggleSymptom and updateSymptomIcon both work on that one set.
 * updateSymptomIcon picks the checked or unchecked drawable from set membership. The view fields
 * are lateinit, so neither method may run before onCreate has assigned them.
 */
package com.dradedor.ydjkb.popup

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cycle.CycleDateHelper
import dranoLix.SymptomsClickHandler
import app.menstrual.model.SymptomType
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import app.menstrual.model.SymptomsData
import click.ViewClickHelper
import com.lxj.xpopup.core.BottomPopupView

class SymptomsPopup(context: MenstrualCycleActivity, val selectedDate: String, val onSymptomsChanged: (SymptomsData?) -> Unit) : BottomPopupView(context) {
    lateinit var closeIcon: ImageView
    lateinit var bladderIncontinenceLayout: LinearLayout
    lateinit var constipationLayout: LinearLayout
    lateinit var hotFlashesLayout: LinearLayout
    lateinit var crampsLayout: LinearLayout
    lateinit var hairLossLayout: LinearLayout
    lateinit var nauseaLayout: LinearLayout
    lateinit var chillsLayout: LinearLayout
    lateinit var saveButton: TextView

    lateinit var bladderIncontinenceIcon: ImageView
    lateinit var constipationIcon: ImageView
    lateinit var hotFlashesIcon: ImageView
    lateinit var crampsIcon: ImageView
    lateinit var hairLossIcon: ImageView
    lateinit var nauseaIcon: ImageView
    lateinit var chillsIcon: ImageView

    /**
     * Holds the checked state for every row, and the icons are only ever drawn from it; because it
     * is a set, adding a type twice changes nothing.
     */
    val selectedSymptoms = mutableSetOf<SymptomType>()

    override fun getImplLayoutId(): Int {
        return R.layout.popup_symptoms
    }

    override fun onCreate() {
        closeIcon = findViewById(R.id.iv_close)
        saveButton = findViewById(R.id.btn_save)
        bladderIncontinenceLayout = findViewById(R.id.ll_bladder_incontinence)
        constipationLayout = findViewById(R.id.ll_constipation)
        hotFlashesLayout = findViewById(R.id.ll_hot_flashes)
        crampsLayout = findViewById(R.id.ll_cramps)
        hairLossLayout = findViewById(R.id.ll_hair_loss)
        nauseaLayout = findViewById(R.id.ll_nausea)
        chillsLayout = findViewById(R.id.ll_chills)

        bladderIncontinenceIcon = findViewById(R.id.iv_bladder_incontinence)
        constipationIcon = findViewById(R.id.iv_constipation)
        hotFlashesIcon = findViewById(R.id.iv_hot_flashes)
        crampsIcon = findViewById(R.id.iv_cramps)
        hairLossIcon = findViewById(R.id.iv_hair_loss)
        nauseaIcon = findViewById(R.id.iv_nausea)
        chillsIcon = findViewById(R.id.iv_chills)

        // Restore the symptoms already saved for the selected date
        CycleDateHelper.getSymptomsRecord(selectedDate)?.let { data ->
            selectedSymptoms.clear()
            // Clearing first makes the set match the saved record exactly. Every type is then
            // redrawn, so a type missing from the record shows unchecked. With no record, nothing
            // runs and the icons keep whatever the layout declares.
            selectedSymptoms.addAll(data.selectedSymptoms)
            SymptomType.values().forEach { updateSymptomIcon(it) }
        }

        // Each view gets a distinct flag: DEFAULT_FLAG (0) for close, 1 to 7 for the symptom rows
        // in this order, and 8 for save.
        ViewClickHelper.bindClick(closeIcon, SymptomsClickHandler(this, DEFAULT_FLAG))
        ViewClickHelper.bindClick(bladderIncontinenceLayout, SymptomsClickHandler(this, 1))
        ViewClickHelper.bindClick(constipationLayout, SymptomsClickHandler(this, 2))
        ViewClickHelper.bindClick(hotFlashesLayout, SymptomsClickHandler(this, 3))
        ViewClickHelper.bindClick(crampsLayout, SymptomsClickHandler(this, 4))
        ViewClickHelper.bindClick(hairLossLayout, SymptomsClickHandler(this, 5))
        ViewClickHelper.bindClick(nauseaLayout, SymptomsClickHandler(this, 6))
        ViewClickHelper.bindClick(chillsLayout, SymptomsClickHandler(this, 7))
        ViewClickHelper.bindClick(saveButton, SymptomsClickHandler(this, 8))
    }

    /**
     * For example, if CRAMPS is absent, the first call adds it and sets crampsIcon to check_true;
     * a second call removes it and restores ic_unchecked.
     */
    fun toggleSymptom(symptom: SymptomType) {
        if (selectedSymptoms.contains(symptom)) {
            selectedSymptoms.remove(symptom)
        } else {
            selectedSymptoms.add(symptom)
        }
        updateSymptomIcon(symptom)
    }

    fun updateSymptomIcon(symptom: SymptomType) {
        val iconView = getSymptomIcon(symptom)
        if (selectedSymptoms.contains(symptom)) {
            iconView.setImageResource(R.drawable.check_true)
        } else {
            iconView.setImageResource(R.drawable.ic_unchecked)
        }
    }

    /**
     * The when has no else branch, so any new SymptomType entry fails to compile until it is
     * mapped to an icon here.
     */
    private fun getSymptomIcon(symptom: SymptomType): ImageView {
        return when (symptom) {
            SymptomType.BLADDER_INCONTINENCE -> bladderIncontinenceIcon
            SymptomType.CONSTIPATION -> constipationIcon
            SymptomType.HOT_FLASHES -> hotFlashesIcon
            SymptomType.CRAMPS -> crampsIcon
            SymptomType.HAIR_LOSS -> hairLossIcon
            SymptomType.NAUSEA -> nauseaIcon
            SymptomType.CHILLS -> chillsIcon
        }
    }

    companion object {
        /**
         * Zero is kept for the close icon, and the symptom rows start at 1, so the flags never
         * overlap.
         */
        const val DEFAULT_FLAG = 0
    }
}
