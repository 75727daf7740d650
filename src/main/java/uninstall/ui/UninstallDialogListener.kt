/*
 * Handles a button click in UninstallDialog, with actionId choosing the action. 0 dismisses the
 * dialog. 1 calls AppManager.finishTask on the dialog's activity and then finishes it. Any other
 * value opens the system app-details page.
 */
package uninstall.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dream.common.manager.AppManager
import com.dradedor.grtjsbzs.pop.UninstallDialog

/**
 * 卸载对话框的按钮点击事件
 */
class UninstallDialogListener(
    private val dialog: UninstallDialog,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> dialog.dismissDialog()
            1 -> {
                AppManager.finishTask(dialog.activity)
                dialog.activity.finish()

            }
            else -> {
                // 打开本应用的系统详情设置页
                val currentActivity = dialog.activity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package:" URI points the details page at this app's own package.
                    data = Uri.parse("package:${currentActivity.packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                currentActivity.startActivity(intent)
            }
        }
    }
}
