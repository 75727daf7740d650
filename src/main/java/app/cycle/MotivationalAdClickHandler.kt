package app.cycle

import android.app.AlertDialog
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dream.common.adn.AdManager

/**
* 处理广告点击事件的类
*/
class MotivationalAdClickHandler(
    private val placement: String,
    private val activity: FragmentActivity,
    private val context: Context,
    private val dialog: AlertDialog,
    private val onComplete: () -> Unit
) : (View) -> Unit {
    /**
     * As a (View) -> Unit, an instance can serve as a click lambda; each click builds a fresh
     * RewardCallback and ignores the view.
     */
    override fun invoke(view: View) {
        // 调用广告展示方法，传入一个广告回调
        val ad = RewardCallback(context, dialog, onComplete)
        AdManager.showMotivationalVideoAd(placement, activity, ad)
    }
}
