/*
 * Styles a NumberPicker for the timer screen when run. Kind 0 removes the selection divider by
 * reflection, applies the owner's wheel styling and restyles the picker's inner EditText children.
 * It then installs a scroll listener and a global layout listener that share one IntRef seeded
 * with the current value. Any other kind only applies the owner's wheel styling.
 */
package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.EditText
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerStyler(
    private val owner: TimerActivity,
    private val picker: NumberPicker,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // The divider drawable and its height are private fields of NumberPicker. If
                    // either lookup fails, the catch skips the rest of the styling, including the
                    // EditText loop, but the listeners below are still installed.
                    val dividers = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
                    dividers.isAccessible = true
                    dividers.set(picker, null)
                    val dividerHeight = NumberPicker::class.java.getDeclaredField("mSelectionDividerHeight")
                    dividerHeight.isAccessible = true
                    dividerHeight.set(picker, 0)
                    owner.styleSelectorWheel(picker)
                    for (i in 0 until picker.childCount) {
                        val child = picker.getChildAt(i)
                        if (child is EditText) {
                            child.setTextColor(Color.parseColor("#7F7F7F"))
                            child.textSize = 18f
                            child.setTypeface(null, Typeface.BOLD)
                            child.background = null
                            child.setPadding(0, 8, 0, 8)
                            child.gravity = Gravity.CENTER
                            // Turning off both focus flags keeps the inner EditText from taking
                            // focus, so the wheel value can't be typed in.
                            child.isFocusable = false
                            child.isFocusableInTouchMode = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Both listeners receive this same holder object, starting at the picker's current
                // value.
                val lastValue = Ref.IntRef()
                lastValue.element = picker.value
                picker.setOnScrollListener(PickerScrollListener(picker, owner, lastValue))
                picker.viewTreeObserver.addOnGlobalLayoutListener(TimerPickerLayoutListener(picker, owner, lastValue))
            }

            else -> {
                owner.styleSelectorWheel(picker)
            }
        }
    }
}
