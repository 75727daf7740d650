package com.dream.common.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dradedor.grtjsbzs.pop.UninstallDialog

/** Opened from the uninstall shortcut: asks the user to keep the app. */
class UninstallRetainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UninstallDialog(this).show()
    }
}
