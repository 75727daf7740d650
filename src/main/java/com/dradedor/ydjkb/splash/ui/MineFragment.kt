package com.dradedor.ydjkb.splash.ui

import click.click
import com.dream.baselib.base.BaseFragment
import com.dradedor.ydjkb.databinding.FragmentMineBinding

/**
 * 我的: contact us, the privacy list, and the version check rows (MineFragmentClickHandler).
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initListener() {
        binding.firstItemLayout.click(MineFragmentClickHandler(this, 0))
        binding.secondItemLayout.click(MineFragmentClickHandler(this, 1))
        binding.thirdItemLayout.click(MineFragmentClickHandler(this, 2))
        binding.fourthItemLayout.click(MineFragmentClickHandler(this, 3))
    }
}
