package com.dream.common.manager

import android.app.Activity

/** App-wide entry state: whether the app was opened from the uninstall shortcut, and the way back to Home. */
object AppManager {
    var fromUninstallShortcut = false

    /** Latched once the app has been entered from the uninstall shortcut. */
    var uninstallChecked = false

    /** Builds the intent back to Home from a context (set by the splash). */
    var resolver: ((Any?) -> Any?)? = null

    val showSplashAdFromUninstall: Boolean
        get() = uninstallChecked

    /** Closes every activity of the app's task. */
    fun finishTask(activity: Activity) {
        activity.finishAffinity()
    }
}
