/*
 * Inflates the color picker popup popup_color and wraps its LinearLayout root. bind walks twelve
 * required child IDs in a fixed order: the btn_save TextView, then six ImageViews (iv_black,
 * iv_bright_red, iv_brown, iv_close, iv_dark_red and iv_light_red), then five LinearLayouts
 * (ll_black, ll_bright_red, ll_brown, ll_dark_red and ll_light_red). It throws at the first one
 * missing. The binding holds only the root, so callers look up the color views through getRoot.
 */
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

    /**
     * The popup's root LinearLayout, returned by getRoot.
     */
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
        // The popup is inflated without attaching and is added to parent only when attachToParent
        // is true, so bind always receives the popup root.
        View root = inflater.inflate(R.layout.popup_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupColorBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so on failure id names the first absent view. For
        // example, with iv_brown and ll_brown both missing, id stays R.id.iv_brown, because every
        // ImageView is checked before any LinearLayout.
        missingId: {
            id = R.id.btn_save;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.btn_save) == null) {
                break missingId;
            }

            // The six ImageView checks include iv_close, which sits among the color icons in this
            // order rather than first or last.
            id = R.id.iv_black;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_black) == null) {
                break missingId;
            }

            id = R.id.iv_bright_red;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_bright_red) == null) {
                break missingId;
            }

            id = R.id.iv_brown;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_brown) == null) {
                break missingId;
            }

            id = R.id.iv_close;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_close) == null) {
                break missingId;
            }

            id = R.id.iv_dark_red;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_dark_red) == null) {
                break missingId;
            }

            id = R.id.iv_light_red;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_light_red) == null) {
                break missingId;
            }

            // From here the five LinearLayout IDs are checked; these are reached only after all
            // six ImageViews were found.
            id = R.id.ll_black;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.ll_black) == null) {
                break missingId;
            }

            id = R.id.ll_bright_red;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.ll_bright_red) == null) {
                break missingId;
            }

            id = R.id.ll_brown;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.ll_brown) == null) {
                break missingId;
            }

            id = R.id.ll_dark_red;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.ll_dark_red) == null) {
                break missingId;
            }

            id = R.id.ll_light_red;
            if (ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.ll_light_red) == null) {
                break missingId;
            }

            // All twelve lookups passed. A root that is not a LinearLayout now throws
            // ClassCastException rather than a missing-view error.
            return new PopupColorBinding((LinearLayout) rootView);
        }
        // Builds the error from the resource name of the ID that failed, so the message reads like
        // the layout's own view ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
