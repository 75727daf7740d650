// Stand-in for XPopup's XPopupUtils: screen width, layout direction and show/hide helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;

public final class XPopupUtils {
    private XPopupUtils() {}

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Shows or hides (GONE) a view; a null view is left alone. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
