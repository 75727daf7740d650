/*
 * A static contact page from R.layout.activity_contact_us. The back icon only finishes the
 * activity.
 */
package com.dream.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dradedor.ydjkb.R

/** 联系我们: a plain page with a back icon. */
class ContactUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
    }
}
