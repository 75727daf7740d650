/*
 * Hosts a bottom navigation bar bound to the host_fragment navigation controller. It forwards
 * every "toFragment" bus event to a TabEventObserver in start-tab mode, which shows interstitial
 * ads.
 */
package com.dradedor.ydjkb.splash

import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dream.baselib.base.BaseActivity
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.ActivityHomeBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    companion object {
        const val START_TAB = 0
    }

    override fun initIntent() {
    }

    override fun initView() {
        // The window neither resizes nor pans when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        // A null tint list lets the menu icons keep their own colours instead of one tint.
        binding.bottomNavigation.itemIconTintList = null
    }

    override fun initObserver() {
        // With the activity as lifecycle owner, events arrive only while it is active. START_TAB
        // makes the observer cast its owner to HomeActivity.
        LiveEventBus.get<Any?>("toFragment").observe(this, TabEventObserver(this, caseId = START_TAB))
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
