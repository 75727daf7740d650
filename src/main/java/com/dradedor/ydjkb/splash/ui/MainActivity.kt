package com.dradedor.ydjkb.splash.ui

import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dradedor.ydjkb.databinding.ActivtyMainBinding
import com.jalravia.health.splash.viewmodel.MainViewModel

class MainActivity: BaseActivity<ActivtyMainBinding>() {
    private val viewModel by viewModels<MainViewModel> ()
    override fun initView() {
    }

    override fun loadData() {
    }

    override fun initExtra() {
    }

    /**
     * viewModels() creates MainViewModel lazily on first access, scoped to this activity.
     * Returning it hands it to BaseActivity.
     */
    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
