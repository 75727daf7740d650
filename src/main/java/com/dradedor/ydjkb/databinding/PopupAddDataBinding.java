package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * 添加数据弹窗 ViewBinding
 */
public final class PopupAddDataBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public PopupAddDataBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so bind receives the popup root. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_add_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAddDataBinding bind(@NonNull View rootView) {
        int id;
        // Nine children are required: one TextView, seven EditTexts, and one ImageView, checked in
        // that order. The first one absent is named in the exception.
        missingId: {
            // This id is also the first one required by PopupColorBinding. Resource ids are shared
            // across the whole app, so both layouts can declare it.
            id = 2131230856;
            if (ViewBindings.<TextView>findChildViewById(rootView, 2131230856) == null) {
                break missingId;
            }

            id = 2131230968;
            // The type argument is erased, so only presence is tested, not that the view is an
            // EditText.
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230968) == null) {
                break missingId;
            }

            id = 2131230969;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230969) == null) {
                break missingId;
            }

            id = 2131230975;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230975) == null) {
                break missingId;
            }

            id = 2131230976;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230976) == null) {
                break missingId;
            }

            id = 2131230979;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230979) == null) {
                break missingId;
            }

            id = 2131230980;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230980) == null) {
                break missingId;
            }

            id = 2131230981;
            if (ViewBindings.<EditText>findChildViewById(rootView, 2131230981) == null) {
                break missingId;
            }

            // Also required by popup_color, so both layouts must keep a view with this id.
            id = 2131231063;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231063) == null) {
                break missingId;
            }

            // Only the root is stored. Throws ClassCastException if the root is not a
            // LinearLayout.
            return new PopupAddDataBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
