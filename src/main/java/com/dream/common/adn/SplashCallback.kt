package com.dream.common.adn

/** Told whether the splash ad showed (true) or failed / was refused (false). */
interface SplashCallback {
    fun onAdResult(success: Boolean)
}
