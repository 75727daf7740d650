package app.dialog

import android.database.sqlite.SQLiteDatabase
import app.cache.DataCache

/** The crash SDK's storage holder: its database and cache, set up by DeferredTask mode 0. */
class PermissionDialogBuilder private constructor() {
    @JvmField
    var database: SQLiteDatabase? = null

    @JvmField
    var cache: DataCache? = null

    companion object {
        private val instance = PermissionDialogBuilder()

        @JvmStatic
        fun getInstance(): PermissionDialogBuilder = instance
    }
}
