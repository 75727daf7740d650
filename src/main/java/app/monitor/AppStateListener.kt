package app.monitor

/** Told by ActivityTracker when the app comes back to the foreground and when it goes to the background. */
interface AppStateListener {
    fun onForeground()

    fun onBackground()
}
