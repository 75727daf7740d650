package com.dream.common.manager

import admodel.AdType

/** Keeps the eCPM of the last ad shown per type. */
object EcpmManager {
    val lastEcpm = mutableMapOf<AdType, Double>()

    fun recordEcpm(type: AdType, ecpm: Double) {
        lastEcpm[type] = ecpm
    }
}
