/*
 * Must run in a coroutine: it waits half a second, then shows the tab-one half-screen ad on the
 * cycle activity and logs it.
 */
package com.dradedor.ydjkb.splash.ui

import com.dream.common.adn.AdManager
import kotlinx.coroutines.delay
import app.common.util.CommonUtils

/**
 * 显示半屏广告的协程逻辑
 */
suspend fun showHomeAd(activity: MenstrualCycleActivity) {
    delay(500)
    AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
    CommonUtils.logDebugWithTag("HomeActivity", "收到返回首页广播，显示广告")
}
