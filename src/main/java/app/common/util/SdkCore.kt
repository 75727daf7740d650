package app.common.util

import android.content.Context

/** The crash SDK's state made by CommonUtils.initialize. */
class SdkCore {
    /** The application context and the settings the SDK was started with. */
    class Config {
        @JvmField
        var context: Context? = null

        @JvmField
        var initConfig: InitConfig? = null
    }
}
