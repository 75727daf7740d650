/*
 * A centered XPopup dialog shows the privacy agreement from R.layout.popup_privacy, and its two
 * link texts open the documents through PrivacyManager. Agree stores consent, starts the SDKs,
 * dismisses the popup and only then calls onAgree. Disagree dismisses the popup and finishes the
 * hosting activity.
 */
package com.dream.common.privacy

import android.app.Activity
import android.view.View
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.CenterPopupView

/** The privacy agreement shown on first launch: agree stores consent and goes on, disagree leaves the app. */
class PrivacyXPopup(private val activity: Activity, private val onAgree: () -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.popup_privacy

    override fun onCreate() {
        findViewById<View>(R.id.tv_user_agreement).setOnClickListener { PrivacyManager.openUserAgreement(activity) }
        findViewById<View>(R.id.tv_privacy_policy).setOnClickListener { PrivacyManager.openPrivacyPolicy(activity) }
        findViewById<View>(R.id.btn_agree).setOnClickListener {
            PrivacyManager.setPrivacyAgreed(true)
            PrivacyManager.initSdks(activity)
            dismiss()
            onAgree.invoke()
        }
        findViewById<View>(R.id.btn_disagree).setOnClickListener {
            dismiss()
            activity.finish()
        }
    }
}
