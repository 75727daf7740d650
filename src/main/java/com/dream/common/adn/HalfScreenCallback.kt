package com.dream.common.adn

/** Told when a half-screen (interstitial) ad is refused or fails. */
fun interface HalfScreenCallback {
    fun onFailed()
}
