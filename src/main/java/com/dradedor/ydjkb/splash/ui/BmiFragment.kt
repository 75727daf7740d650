package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import android.widget.Toast
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.FragmentBmiBinding
import extensions.click
import storage.Prefs
import kotlin.math.pow

/**
 * BMI 计算 Fragment
 */
class BmiFragment : BaseFragment<FragmentBmiBinding>() {

    private var adPending = false  // 标记是否需要显示广告

    override fun initView() {
    }

    override fun setupListeners() {
        // 计算 BMI 并跳转结果页
        binding.btnCalculate.click {
            // Height is in centimetres. Blank or non-numeric input becomes 0, which the check
            // below rejects.
            val height = binding.heightInput.text.toString().trim().toFloatOrNull() ?: 0f
            val weight = binding.weightInput.text.toString().trim().toFloatOrNull() ?: 0f

            // Only zero is rejected. For example, 170 cm and 65 kg give 65 / 1.7² ≈ 22.5.
            if (height != 0f && weight != 0f) {
                // 计算 BMI
                val bmi = (weight / (height / 100f).pow(2))

                // 跳转到 BMI 结果页面
                startActivity(
                    Intent(requireContext(), BmiResultActivity::class.java)
                        .putExtra("bmi", bmi.toDouble())
                        .putExtra("height", height.toDouble())
                        .putExtra("weight", weight.toDouble())
                )
            } else {
                Toast.makeText(requireContext(), "参数错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
    }

    override fun loadSavedData() {
        // 读取上次保存的数据
        val savedBmi = Prefs.getString("saved_bmi", "--")
        val savedHeight = Prefs.getString("saved_height", "")
        val savedWeight = Prefs.getString("saved_weight", "")

        // 应用到输入框和标签
        binding.labelText.text = savedBmi
        // The inputs are always cleared. Saved height and weight appear only in the two labels
        // below.
        binding.heightInput.setText("")
        binding.weightInput.setText("")

        // Both values must be present. If either is missing, both labels show "--".
        if (savedHeight.isNotEmpty() && savedWeight.isNotEmpty()) {
            binding.resultText.text = "当前身高：${savedHeight}cm"
            binding.adviceText.text = "当前体重：${savedWeight}kg"
        } else {
            binding.resultText.text = "当前身高：--"
            binding.adviceText.text = "当前体重：--"
        }
    }

    override fun markAdPending() {
        adPending = true
    }

    override fun onStart() {
        super.onStart()
        // 有待展示的插屏广告时在此展示
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_3", requireActivity())
            // Cleared so each markAdPending call shows at most one ad.
            adPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时清空输入框
        binding.heightInput.setText("")
        binding.weightInput.setText("")
    }
}
