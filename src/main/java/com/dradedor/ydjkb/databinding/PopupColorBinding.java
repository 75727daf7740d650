package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * 颜色选择弹窗 ViewBinding
 */
public final class PopupColorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public PopupColorBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so bind receives the popup root. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupColorBinding bind(@NonNull View rootView) {
        int id;
        // Twelve children are required, checked in this order: one TextView, six ImageViews, then
        // five LinearLayouts. id is written before each lookup so a break reports the first absent
        // child.
        missingId: {
            // Same id as the first check in PopupAddDataBinding. A view with this id must exist in
            // both layouts.
            id = 2131230856;
            if (ViewBindings.<TextView>findChildViewById(rootView, 2131230856) == null) {
                break missingId;
            }

            id = 2131231056;
            // Type arguments are erased, so each check confirms only that some view carries the
            // id.
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231056) == null) {
                break missingId;
            }

            id = 2131231059;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231059) == null) {
                break missingId;
            }

            id = 2131231060;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231060) == null) {
                break missingId;
            }

            // Also required by PopupAddDataBinding.
            id = 2131231063;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231063) == null) {
                break missingId;
            }

            id = 2131231068;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231068) == null) {
                break missingId;
            }

            id = 2131231080;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231080) == null) {
                break missingId;
            }

            id = 2131231788;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, 2131231788) == null) {
                break missingId;
            }

            id = 2131231791;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, 2131231791) == null) {
                break missingId;
            }

            id = 2131231792;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, 2131231792) == null) {
                break missingId;
            }

            id = 2131231799;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, 2131231799) == null) {
                break missingId;
            }

            id = 2131231808;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, 2131231808) == null) {
                break missingId;
            }

            // Only the root is kept in the binding. Throws ClassCastException if the popup_color
            // root is not a LinearLayout.
            return new PopupColorBinding((LinearLayout) rootView);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
