package app.common.util

import android.content.Context

/** Where the crash SDK keeps its files. */
class SdkEnv {
    object Holder {
        @JvmStatic
        var context: Context? = null

        /** Remembers the application context the SDK's files live under. */
        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }
    }
}
