/*
 * Main activity that binds ActivtyMainBinding and supplies MainViewModel through the lazy
 * viewModels delegate, with each overridden setup hook left empty.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.dradedor.ydjkb.databinding.ActivtyMainBinding
import com.jalravia.health.splash.viewmodel.MainViewModel

class MainActivity: BaseActivity<ActivtyMainBinding>() {
    override val viewModel by viewModels<MainViewModel> ()
    override fun initView() {
    }

    override fun loadData() {
    }

    override fun initExtra() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
