/*
 * Waits 500 ms, then shows the half-screen ad for the first tab's slot on this activity and logs a
 * debug line.
 */
package com.dradedor.ydjkb.splash.ui

internal suspend fun com.dradedor.ydjkb.splash.ui.TrainActivity.HomeAdDelayAction() {

  kotlinx.coroutines.delay(500)
  com.dream.common.adn.AdManager.showHalfScreenAd(
      "interstitial_ad_on_tab_1", this@HomeAdDelayAction
  )
  app.common.util.CommonUtils
      .logDebugWithTag("HomeActivity", "收到返回首页广播，显示广告")
}
