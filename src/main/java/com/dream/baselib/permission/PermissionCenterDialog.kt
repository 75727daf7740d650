/*
 * A centred XPopup dialog that puts the value of content into one text view and closes itself when
 * the other text view is clicked.
 */
package com.dream.baselib.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class PermissionCenterDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return 2131427667
    }

    override fun onCreate() {
        val tvContent = findViewById<TextView>(2131232177)
        findViewById<View>(2131230840)
        findViewById<View>(2131230841)
        val tvOk = findViewById<TextView>(2131232132)
        tvContent.text = content
        // The click only dismisses the popup; no other result is passed back.
        tvOk.setOnClickListener { dismiss() }
    }

    val content: String?
        get() = null
}
