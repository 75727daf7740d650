package popup.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.util.oOooOu119oOooOu1051u119
import com.lxj.xpopup.widget.CheckView
import theme.ThemeColor

/**
 * popupType decides which popup class popupView must be: 0 needs AttachListPopupView, 1 needs
 * BottomListPopupView, any other value needs CenterListPopupView. A mismatch throws
 * ClassCastException in bindItem.
 */
class PopupListAdapter(
    val popupView: BasePopupView,
    data: List<Any>,
    position: Int,
    val popupType: Int
) : EasyAdapter<Any>(data, position) {

    override fun oOoOŞoOoO๓Ş(
        holder: ViewHolder,
        t: Any,
        position: Int
    ) {

        // Every branch casts the item to String, so any other item type throws ClassCastException.
        when (popupType) {
            0 -> {
                bindItem(holder, t as String, position)
            }
            1 -> {
                bindItem(holder, t as String, position)
            }

            else -> {
                bindItem(holder, t as String, position)
            }
        }
    }

    fun bindItem(
        holder: ViewHolder,
        text: String,
        position: Int
    ) {
        when (popupType) {
            0 -> {
                holder.getView<TextView>(2131232268).text = text
                // The icon view is looked up as nullable because a layout may not contain it.
                val imageView = holder.getViewOrNull<ImageView>(2131231077)
                val realPopupView = popupView as AttachListPopupView
                oOooOu119oOooOu1051u119.O0oOOŲO0oOOࢲŲ(imageView, false)
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                holder.getView<LinearLayout>(2131230738)
                    .setGravity(Gravity.NO_GRAVITY)
            }
            1 -> {
                holder.getView<TextView>(2131232268).text = text
                holder.getViewOrNull<ImageView>(2131231077)?.visibility = View.GONE
                val realPopupView = popupView as BottomListPopupView
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                // A checked index of -1 means no selection: the check mark is hidden and the text
                // is centered instead of aligned.
                if (realPopupView.Oo0o0ƄOo0o0కƄ != -1) {
                    // The check view is optional in the layout, so it is looked up as nullable
                    // before the CheckView cast.
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884)
                            .setVisibility(if (position == realPopupView.Oo0o0ƄOo0o0కƄ) View.VISIBLE else View.GONE
                            )
                        (holder.getView<View>(2131230884) as CheckView).setColor(ThemeColor.primaryColor)
                    }
                    (holder.getView<View>(2131232268) as TextView).setTextColor(
                        if (position == realPopupView.Oo0o0ƄOo0o0కƄ) ThemeColor.primaryColor else realPopupView.getResources()
                            .getColor(2131034117)
                    )
                    (holder.getView<View>(2131232268) as TextView).setGravity(
                        if (oOooOu119oOooOu1051u119.O0o0oůO0o0oͻů(realPopupView.getContext())) Gravity.END else Gravity.START
                    )
                } else {
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884).setVisibility(View.GONE)
                    }
                    (holder.getView<View>(2131232268) as TextView).setGravity(Gravity.CENTER)
                }
            }

            else -> {
                holder.getView<TextView>(2131232268).text = text
                holder.getViewOrNull<ImageView>(2131231077)?.visibility = View.GONE
                val realPopupView = popupView as CenterListPopupView
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                // Same selection rules as the bottom list, using the center popup's checked index.
                if (realPopupView.Oo0OOƂOo0OOஐƂ != -1) {
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884)
                            .setVisibility(if (position == realPopupView.Oo0OOƂOo0OOஐƂ) View.VISIBLE else View.GONE
                            )
                        (holder.getView<View>(2131230884) as CheckView).setColor(ThemeColor.primaryColor)
                    }
                    (holder.getView<View>(2131232268) as TextView).setTextColor(
                        if (position == realPopupView.Oo0OOƂOo0OOஐƂ) ThemeColor.primaryColor else realPopupView.getResources()
                            .getColor(2131034117)
                    )
                    (holder.getView<View>(2131232268) as TextView).setGravity(
                        if (oOooOu119oOooOu1051u119.O0o0oůO0o0oͻů(realPopupView.getContext())) Gravity.END else Gravity.START
                    )
                } else {
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884).setVisibility(View.GONE)
                    }
                    (holder.getView<View>(2131232268) as TextView).setGravity(Gravity.CENTER)
                }
            }
        }
    }
}
