package kotlinx.coroutines

import android.app.Activity
import android.content.Context

/**
 * The reward ("valuation") gate in front of a feature. With the key refused by AdManager the action runs at
 * once, as the refused branch of AdManager.showMotivationalVideoAd does; otherwise the reward dialog is shown.
 */
object AdLoader {
    @JvmStatic
    fun loadAd(context: Context, activity: Activity, key: String, action: () -> Any?, fallback: () -> Any?) {
        TODO("written with AdManager")
    }
}
