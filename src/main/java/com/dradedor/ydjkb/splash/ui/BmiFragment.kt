/*
 * Runs the BMI input screen. loadData shows the last saved BMI, height and weight, read through
 * AdUtils, and the calculate button passes a CapturingCaseFunction1 built from this fragment and 8
 * to the click helper. Both inputs are emptied on load and again on every onResume. markAdPending
 * and onStart share the adPending flag, so a requested half-screen ad appears at the next onStart,
 * and only once.
 */
package com.dradedor.ydjkb.splash.ui

import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.FragmentBmiBinding
import ads.AdUtils
import androidx.room.CapturingCaseFunction1
import click.click

/**
 * BMI 计算 Fragment
 */
class BmiFragment : BaseFragment<FragmentBmiBinding>() {

    private var adPending = false  // 标记是否需要显示广告

    override fun initView() {
    }

    override fun initListener() {
        // 计算 BMI 并跳转结果页: validation, the valuation gate and BmiSaveAction run in case 8
        binding.btnCalculate.click(CapturingCaseFunction1(this, 8))
    }

    override fun initData() {
    }

    override fun loadData() {
        // 读取上次保存的数据
        val savedBmi = AdUtils.getString("saved_bmi", "--")
        val savedHeight = AdUtils.getString("saved_height", "")
        val savedWeight = AdUtils.getString("saved_weight", "")

        // 应用到输入框和标签
        binding.labelText.text = savedBmi
        binding.heightInput.setText("")
        binding.weightInput.setText("")

        // Both saved values must be non-empty to be shown; if either is missing, both lines fall
        // back to "--", so a lone saved height is not displayed.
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
            // Clearing the flag right after showing keeps later onStart calls, such as returning
            // from another activity, from showing the same ad again.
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
