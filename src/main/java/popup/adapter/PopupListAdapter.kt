/*
 * Binds string rows for three kinds of XPopup list popups. bind casts each item to String and
 * passes it to bindItem. bindItem then casts popupView to the popup class that popupType selects:
 * 0 is an attach list, 1 is a bottom list, and any other value is a center list. Rows read the
 * popup's checkedPosition to decide how the selection looks, so popupView must be an instance of
 * the class that popupType names, or the cast throws ClassCastException.
 */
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.CheckView

/**
 * popupType selects the branch in both bind and bindItem, so it must match the concrete class of
 * popupView.
 */
class PopupListAdapter(
    val popupView: BasePopupView,
    data: List<Any>,
    position: Int,
    val popupType: Int
) : EasyAdapter<Any>(data, position) {

    override fun bind(
        holder: ViewHolder,
        t: Any,
        position: Int
    ) {

        // All three branches make the same call, so every element of data must be a String or the
        // cast fails.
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
                // Attach-list rows have no selection state: the icon is hidden, the text gets one
                // fixed color and the row container's gravity is reset.
                holder.getView<TextView>(2131232268).text = text
                val imageView = holder.getViewOrNull<ImageView>(2131231077)
                val realPopupView = popupView as AttachListPopupView
                XPopupUtils.setVisible(imageView, false)
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                holder.getView<LinearLayout>(2131230738)
                    .setGravity(Gravity.NO_GRAVITY)
            }
            1 -> {
                holder.getView<TextView>(2131232268).text = text
                // The icon view may be missing from the row layout, so it is hidden only when
                // present.
                holder.getViewOrNull<ImageView>(2131231077)?.visibility = View.GONE
                val realPopupView = popupView as BottomListPopupView
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                // A checkedPosition of -1 means no selection. For example, with checkedPosition 2,
                // only row 2 shows the CheckView and primary-colored text, while the other rows
                // hide the check and use the second color resource.
                if (realPopupView.checkedPosition != -1) {
                    // The check view is optional in the layout, so it is looked up with
                    // getViewOrNull before it is shown, hidden or tinted.
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884)
                            .setVisibility(if (position == realPopupView.checkedPosition) View.VISIBLE else View.GONE
                            )
                        (holder.getView<View>(2131230884) as CheckView).setColor(XPopup.getPrimaryColor())
                    }
                    (holder.getView<View>(2131232268) as TextView).setTextColor(
                        if (position == realPopupView.checkedPosition) XPopup.getPrimaryColor() else realPopupView.getResources()
                            .getColor(2131034117)
                    )
                    (holder.getView<View>(2131232268) as TextView).setGravity(
                        if (XPopupUtils.isLayoutRtl(realPopupView.getContext())) Gravity.END else Gravity.START
                    )
                } else {
                    // With no selection the check view stays hidden and the text is centered,
                    // instead of aligned by RTL direction.
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884).setVisibility(View.GONE)
                    }
                    (holder.getView<View>(2131232268) as TextView).setGravity(Gravity.CENTER)
                }
            }

            else -> {
                holder.getView<TextView>(2131232268).text = text
                holder.getViewOrNull<ImageView>(2131231077)?.visibility = View.GONE
                // Center-list rows follow the same selection rules as bottom-list rows, reading
                // checkedPosition from the CenterListPopupView.
                val realPopupView = popupView as CenterListPopupView
                holder.getView<TextView>(2131232268)
                    .setTextColor(realPopupView.getResources().getColor(2131034113))
                if (realPopupView.checkedPosition != -1) {
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884)
                            .setVisibility(if (position == realPopupView.checkedPosition) View.VISIBLE else View.GONE
                            )
                        (holder.getView<View>(2131230884) as CheckView).setColor(XPopup.getPrimaryColor())
                    }
                    (holder.getView<View>(2131232268) as TextView).setTextColor(
                        if (position == realPopupView.checkedPosition) XPopup.getPrimaryColor() else realPopupView.getResources()
                            .getColor(2131034117)
                    )
                    (holder.getView<View>(2131232268) as TextView).setGravity(
                        if (XPopupUtils.isLayoutRtl(realPopupView.getContext())) Gravity.END else Gravity.START
                    )
                } else {
                    // As in the bottom-list case, the optional check view is hidden and the text
                    // centered when nothing is checked.
                    if (holder.getViewOrNull<View>(2131230884) != null) {
                        holder.getView<View>(2131230884).setVisibility(View.GONE)
                    }
                    (holder.getView<View>(2131232268) as TextView).setGravity(Gravity.CENTER)
                }
            }
        }
    }
}
