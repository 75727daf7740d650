/*
 * Shows a centered confirm dialog with a fixed title, body and two button labels, and gives each
 * button to PopupConfirmClickListener. The onConfirm and onCancel callbacks are @JvmField fields,
 * exposed without getters, and this class never calls them itself.
 */
package com.dradedor.ydjkb.popup

import android.content.Context
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.lxj.xpopup.core.CenterPopupView
import dranoLix.PopupConfirmClickListener

class CustomConfirmPopup(
    context: Context,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: () -> Unit
) : CenterPopupView(context) {
    
    /**
     * The texts are constants held as Unicode escapes rather than constructor arguments, so every
     * instance shows the same wording.
     */
    private val title: String = "\u9700\u8981\u5065\u8eab\u8fd0\u52a8\u6743\u9650\u4ee5\u63d0\u4f9b\u5b8c\u6574\u670d\u52a1"
    private val content: String = "\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u7cbe\u51c6\u670d\u52a1\u548c\u4f53\u5f81\u5206\u6790\u529f\u80fd\uff0c\u6211\u4eec\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u5065\u8eab\u8fd0\u52a8\u4fe1\u606f\u3002\n\n\u4ec5\u5728\u60a8\u542f\u7528\u65f6\u8bbf\u95ee\u6570\u636e\uff0c\u4e0d\u4f1a\u83b7\u53d6\u5176\u4ed6\u9690\u79c1\u3002"
    private val cancelText: String = "\u53d6\u6d88"
    private val confirmText: String = "\u53bb\u8bbe\u7f6e"
    
    override fun getImplLayoutId(): Int {
        return R.layout.popup_custom_confirm
    }
    
    override fun onCreate() {
        // 设置标题
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
        }
        
        // 设置内容
        findViewById<TextView>(R.id.tv_content).apply {
            // Alignment and size are set in code after the lookup, so they override whatever the
            // layout declares for tv_content.
            text = content
            // 设置左对齐并垂直居中
            gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
            // 设置字号
            textSize = 14f
        }
        
        // 设置取消按钮
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            // The index picks the action: 1 is attached to cancel and 0 to confirm.
            setOnClickListener(PopupConfirmClickListener(this@CustomConfirmPopup, 1))
        }
        
        // 设置确定按钮
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            // Unlike the other popups, these buttons use plain setOnClickListener rather than the
            // setClickListener extension.
            setOnClickListener(PopupConfirmClickListener(this@CustomConfirmPopup, 0))
        }
    }
}
