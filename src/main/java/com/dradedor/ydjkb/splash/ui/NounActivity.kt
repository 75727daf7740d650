package com.dradedor.ydjkb.splash.ui

import androidx.room.CapturingCaseFunction1
import click.bindClick
import com.dream.baselib.base.BaseActivity
import com.dradedor.ydjkb.databinding.ActivtyNounBinding

/** Legend of the menstrual calendar's day types; the back arrow closes it. */
class NounActivity : BaseActivity<ActivtyNounBinding>() {
    override fun initListener() {
        binding.imageView.bindClick(CapturingCaseFunction1(this, 11))
    }
}
