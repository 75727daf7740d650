package app.ui

import android.content.Context
import android.os.Build
import app.common.util.ConfigSource

/** The crash SDK's host app: its context and the common parameters every report carries. */
class PickerSdk(@JvmField val host: Context?, @JvmField val aid: String) {
    /** Where the session and user ids come from. */
    @JvmField
    var configSource: ConfigSource? = null

    fun createSlot(): MutableMap<String, Any?> = hashMapOf(
        "aid" to aid,
        "package" to host?.packageName,
        "os" to "Android",
        "os_version" to Build.VERSION.RELEASE,
        "device_model" to Build.MODEL
    )
}
