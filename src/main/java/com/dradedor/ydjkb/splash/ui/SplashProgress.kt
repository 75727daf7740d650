package com.dradedor.ydjkb.splash.ui

import kotlinx.coroutines.delay

internal suspend fun SplashActivity.animateProgress() {
        val total = splashDurationMs.toInt()
        var current = 0
        // This runs total ticks of initialDelayMs each, then sets the bar full before navigating.
        while (current < total) {
            binding.progressBar.progress = current
            delay(initialDelayMs)
            current++
        }
        binding.progressBar.progress = splashDurationMs.toInt()
        navigateAfterSplash()
    }
