package kotlinx.coroutines

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.cycle.MotivationalAdClickHandler
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.DialogJiliBinding
import com.dream.common.adn.AdManager

/**
 * The reward ("valuation") gate in front of a feature. With the key refused by AdManager the action runs at
 * once, as the refused branch of AdManager.showMotivationalVideoAd does; otherwise the reward dialog is shown.
 */
object AdLoader {
    @JvmStatic
    fun loadAd(context: Context, activity: Activity, key: String, action: () -> Any?, fallback: () -> Any?) {
        if (!AdManager.queryKeyState(key)) {
            action()
            return
        }
        val binding = DialogJiliBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        // Leaving the dialog without the reward unlocks nothing: the caller's fallback runs.
        dialog.setOnCancelListener { fallback() }
        val clickHandler = MotivationalAdClickHandler(key, activity, context, dialog, action)
        binding.root.findViewById<View>(R.id.container).setOnClickListener { clickHandler(it) }
        binding.root.findViewById<View>(R.id.suspendview).setOnClickListener { dialog.cancel() }
        dialog.show()
    }
}
