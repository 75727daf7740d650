/*
 * A screen lists the two legal documents. Tapping either row opens that document through
 * PrivacyManager, with this activity as the context, and the back icon finishes the screen.
 */
package com.dream.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dradedor.ydjkb.R
import com.dream.common.privacy.PrivacyManager

/** The privacy list: the user agreement and the privacy policy, each opened as PrivacyManager does. */
class CommonPrivacyListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before the findViewById calls below, or they return null and the
        // listener setup throws.
        setContentView(R.layout.activity_common_privacy_list)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvUserAgreement).setOnClickListener { PrivacyManager.openUserAgreement(this) }
        findViewById<View>(R.id.tvPrivacyPolicy).setOnClickListener { PrivacyManager.openPrivacyPolicy(this) }
    }
}
