package app.cycle

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View

import com.dream.common.adn.AdManager

/**
* 处理广告点击事件的类
*/
class MotivationalAdClickHandler(
    private val placement: String,
    private val activity: Activity,
    private val context: Context,
    private val dialog: AlertDialog,
    private val onComplete: () -> Any?
) : (View) -> Unit {
    /**
     * As a (View) -> Unit, an instance can serve as a click lambda; each click builds a fresh
     * DialogRewardCallback and ignores the view.
     */
    override fun invoke(view: View) {
        // 调用广告展示方法，传入一个广告回调
        val ad = DialogRewardCallback(context, dialog, onComplete)
        AdManager.showMotivationalVideoAd(placement, activity, ad)
    }
}
