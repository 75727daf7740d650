package com.dradedor.ydjkb.splash.ui

import kotlinx.coroutines.delay

internal suspend fun SplashActivity.animateProgress() {
        val total = splashDurationMs.toInt()
        var current = 0
        // Each tick of tickIntervalMs advances the bar by as many milliseconds, then it is set full
        // before navigating.
        while (current < total) {
            binding.progressBar.progress = current
            delay(tickIntervalMs)
            current += tickIntervalMs.toInt()
        }
        binding.progressBar.progress = splashDurationMs.toInt()
        navigateAfterSplash()
    }
