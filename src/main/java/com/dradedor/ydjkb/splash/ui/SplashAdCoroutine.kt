/*
 * After a 3000 ms delay, shows the splash full-screen ad and navigates onward at once if it isn't
 * shown.
 */
package com.dradedor.ydjkb.splash.ui

import com.dream.common.adn.AdManager
import kotlinx.coroutines.delay
import ads.AdUtils

internal suspend fun SplashActivity.runSplashAd() {
        delay(3000L)
        val adShown = AdManager.showFullScreenAd(
            "splash_ad",
            this,
            SplashAdCallback(this)
        )
        if (!adShown) navigateAfterSplash()
        // Cleared whether or not the ad showed.
        AdUtils.putValue("FirstLaunch", false)
    }
