/*
 * Computes BMI from height in centimetres and weight in kilograms, then stores it with the entered
 * texts. It shows the values in the fragment's labels and opens BmiResultActivity with bmi, height
 * and weight as extras.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import android.os.Bundle
import ads.AdUtils
import kotlin.math.pow

class BmiSaveAction(
    private val heightCm: Double,
    private val weightKg: Double,
    private val heightText: String,
    private val weightText: String,
    private val fragment: BmiFragment
  ) : () -> Unit {
  override fun invoke() {
    val convertedHeightM = heightCm / 100.0
    // Rounds to one decimal: 170 cm and 65 kg give 65 / 2.89 ≈ 22.49; times 10 is 224.9, rint
    // gives 225, so the result is 22.5.
    val bmiCalc = Math.rint((weightKg / (convertedHeightM.pow(2))) * 10) / 10.0
    val bmiStrEntered = bmiCalc.toString()
        
    // 将本次录入记录保存
    AdUtils.putValue("saved_bmi", bmiStrEntered)
    AdUtils.putValue("saved_height", heightText)
    AdUtils.putValue("saved_weight", weightText)
    fragment.binding!!.labelText.text = bmiStrEntered
    fragment.binding!!.resultText.text = "当前身高：${heightText}cm"
    fragment.binding!!.adviceText.text = "当前体重：${weightText}kg"
    val intent = Intent(fragment.requireContext(), BmiResultActivity::class.java)
    val bundle = Bundle()
    bundle.putDouble("bmi", bmiCalc)
    bundle.putDouble("height", heightCm)
    bundle.putDouble("weight", weightKg)
    intent.putExtras(bundle)
    fragment.requireContext().startActivity(intent)
        
  }
}
