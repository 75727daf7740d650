package com.dradedor.ydjkb.splash.ui

import com.dream.common.adn.SplashCallback

/**
 * Cancelling progressJob keeps animateProgress from navigating while the ad is on screen.
 */
class SplashAdCallback(
    val activity: SplashActivity
) : SplashCallback {
    // Without an ad, leave the splash at once; with one, stop the progress animation
    override fun onAdResult(success: Boolean) {
        if (!success) activity.navigateAfterSplash()
        else activity.progressJob.cancel(null)
    }
}
