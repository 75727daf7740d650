package com.dradedor.grtjsbzs.pop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.dradedor.ydjkb.R
import com.dream.common.manager.AppManager
import uninstall.ui.UninstallDialogListener

/** The uninstall-retain dialog: keep the app, exit, or open the app's settings page to uninstall. */
class UninstallDialog(val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_uninstall)
        setCancelable(false)
        findViewById<android.view.View>(R.id.btn_keep).setOnClickListener(UninstallDialogListener(this, 0))
        findViewById<android.view.View>(R.id.btn_exit).setOnClickListener(UninstallDialogListener(this, 1))
        findViewById<android.view.View>(R.id.btn_uninstall).setOnClickListener(UninstallDialogListener(this, 2))
    }

    /** Keep: close the dialog and go on to Home. */
    fun dismissDialog() {
        dismiss()
        (AppManager.resolver?.invoke(activity) as Intent?)?.let { activity.startActivity(it) }
        activity.finish()
    }
}
