/*
 * Handles clicks on the mine fragment, choosing by the case index given at construction: 0 opens
 * the contact screen, 1 opens the privacy list, and any other index shows a toast saying no new
 * version is available. Each branch calls requireActivity, which throws if the fragment is not
 * attached.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import ads.AdUtils

/**
 * MineFragment的点击事件处理器
 */
class MineFragmentClickHandler(val fragment: MineFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                val context = fragment.requireActivity()
                context.startActivity(
                    Intent(context, ContactUsActivity::class.java)
                )
            }
            1 -> {
                val context = fragment.requireActivity()
                context.startActivity(
                    Intent(context, CommonPrivacyListActivity::class.java)
                )
            }
            else -> {
                AdUtils.showToast("暂无新版本", fragment.requireActivity())
            }
        }
    }
}
