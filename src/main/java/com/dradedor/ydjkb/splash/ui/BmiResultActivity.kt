/*
 * Displays one BMI result passed in through the intent. initData reads bmi, height and weight,
 * each 0.0 when absent, then showResult turns them into text, a category with a color, an ideal
 * weight and a dial pointer angle. Categories use the cut-offs 18.5, 24 and 28, and each lower
 * bound belongs to the next band, so 24.0 counts as 偏胖. markAdPending and onStart share adPending
 * so a half-screen ad shows once at the next start. finish posts "4" on the toFragment
 * LiveEventBus channel.
 */
package com.dradedor.ydjkb.splash.ui

import android.animation.ObjectAnimator
import android.util.Log
import android.view.animation.DecelerateInterpolator
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.ActivityBmiResultBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import click.click

/**
 * BMI 计算结果页面
 */
class BmiResultActivity : BaseActivity<ActivityBmiResultBinding>() {

    private var adPending = false  // 标记是否需要显示广告
    private var bmi: Double = 0.0
    private var height: Double = 0.0
    private var weight: Double = 0.0

    companion object {
        private const val E_BMI = "bmi"
        private const val E_HEIGHT = "height"
        private const val E_WEIGHT = "weight"
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun markAdPending() {
        adPending = true
    }

    override fun initData() {
        // 获取传参
        bmi = intent.getDoubleExtra(E_BMI, 0.0)
        height = intent.getDoubleExtra(E_HEIGHT, 0.0)
        weight = intent.getDoubleExtra(E_WEIGHT, 0.0)

        // 显示结果
        showResult()
    }

    private fun showResult() {
        // bmi is printed as its full Double string with no rounding, while height and weight are
        // truncated by toInt, so 175.9 shows as 175cm.
        binding.bmiText.text = "BMI:$bmi"
        binding.heightText.text = "身高：${height.toInt()}cm"
        binding.weightText.text = "体重：${weight.toInt()}kg"

        // 判断状态
        val status = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24 -> "正常"
            bmi < 28 -> "偏胖"
            else -> "肥胖"
        }
        binding.statusText.text = status

        // 设置颜色
        val statusColor = when {
            bmi < 18.5 -> "#4A90E2"
            bmi < 24 -> "#4CAF50"
            bmi < 28 -> "#FF9800"
            else -> "#F44336"
        }
        binding.statusText.setTextColor(android.graphics.Color.parseColor(statusColor))

        // 计算理想体重
        val idealWeight = (height - 100) * 0.9

        // 使用 Math.rint 保留一位小数
        binding.idealWeightText.text = "${(Math.rint(idealWeight * 10) / 10)}kg"

        // 状态标签
        val statusLabel = when {
            bmi < 18.5 -> "低"
            bmi < 24 -> "正常"
            bmi < 28 -> "增加"
            else -> "高"
        }
        binding.statusLabel.text = statusLabel

        val statusLabelColor = when (statusLabel) {
            "正常" -> "#4CAF50"
            "高" -> "#F44336"
            "低" -> "#4A90E2"
            "增加" -> "#FF9800"
            else -> "#333"
        }
        binding.statusLabel.setTextColor(android.graphics.Color.parseColor(statusLabelColor))

        // 设置指针角度（-90 到 90 度）
        val angle = when {
            bmi < 10 -> -90f
            bmi > 40 -> 90f
            else -> (-90 + (bmi - 10) / 30 * 180).toFloat()
        }

        // The pointer always animates from 0 degrees, starting 300 ms after binding and lasting
        // 1000 ms with deceleration.
        ObjectAnimator.ofFloat(binding.indicator, "rotation", 0f, angle).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            binding.indicator.postDelayed({
                start()
            }, 300)
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // 有待展示的插屏广告时在此展示
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_bmi_result", this)
            adPending = false
        }
    }

    override fun finish() {
        super.finish()
        Log.d("dd", "dddd")
        // This runs on every finish, including the back button, so observers of toFragment receive
        // "4" whenever this page closes.
        LiveEventBus.get<String>("toFragment").post("4")
    }
}
