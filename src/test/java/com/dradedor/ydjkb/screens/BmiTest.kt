package com.dradedor.ydjkb.screens

import ads.AdUtils
import android.content.Intent
import android.graphics.Color
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.BmiFragment
import com.dradedor.ydjkb.splash.ui.BmiResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BmiTest {

    @Test
    fun calculateStoresTheBmiShowsItOnTheTabAndOpensTheResult() {
        val tab = openTab<BmiFragment>(R.id.bmiFragment)
        tab.binding.heightInput.setText("170")
        tab.binding.weightInput.setText("65")
        tab.binding.btnCalculate.performClick()
        idleMain()

        assertEquals("22.5", AdUtils.getString("saved_bmi", ""))
        assertEquals("22.5", tab.binding.labelText.text.toString())
        assertEquals("当前身高：170cm", tab.binding.resultText.text.toString())
        assertEquals("当前体重：65kg", tab.binding.adviceText.text.toString())

        val next = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(BmiResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(BmiResultActivity::class.java, next).setup().get()
        assertEquals("BMI:22.5", result.binding.bmiText.text.toString())
        assertEquals("正常", result.binding.statusText.text.toString())
        assertEquals("63.0kg", result.binding.idealWeightText.text.toString())
    }

    @Test
    fun emptyHeightShowsItsToastAndOpensNothing() {
        val tab = openTab<BmiFragment>(R.id.bmiFragment)
        tab.binding.weightInput.setText("65")
        tab.binding.btnCalculate.performClick()
        idleMain()

        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)
        assertEquals("", AdUtils.getString("saved_bmi", ""))
    }

    @Test
    fun bmiOfThirtyIsObese() {
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), BmiResultActivity::class.java)
            .putExtra("bmi", 30.0).putExtra("height", 170.0).putExtra("weight", 86.7)
        val result = Robolectric.buildActivity(BmiResultActivity::class.java, intent).setup().get()
        assertEquals("肥胖", result.binding.statusText.text.toString())
        assertEquals(Color.parseColor("#F44336"), result.binding.statusText.currentTextColor)
        assertEquals("高", result.binding.statusLabel.text.toString())
    }
}
