/*
 * Inflates the add-data popup layout popup_add_data and wraps its LinearLayout root. bind requires
 * nine child views before it succeeds: the btn_save TextView, seven EditTexts (et_bmi, et_calf,
 * et_height, et_hip, et_thigh, et_waist and et_weight) and the iv_close ImageView. The first
 * absent view ends the checks with an exception. The binding keeps only the root, so callers find
 * those inputs through getRoot.
 */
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

    /**
     * The popup's root view; it is also what getRoot returns.
     */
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
        // Inflated unattached so the popup root is returned; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popup_add_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAddDataBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error always names the first missing view in
        // this order. For example, with et_hip missing, id ends as R.id.et_hip even if later views
        // are missing too.
        missingId: {
            id = R.id.btn_save;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.btn_save) == null) {
                break missingId;
            }

            // The seven EditText checks run back to back; any one of them failing skips the rest.
            id = R.id.et_bmi;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_bmi) == null) {
                break missingId;
            }

            id = R.id.et_calf;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_calf) == null) {
                break missingId;
            }

            id = R.id.et_height;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_height) == null) {
                break missingId;
            }

            id = R.id.et_hip;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_hip) == null) {
                break missingId;
            }

            id = R.id.et_thigh;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_thigh) == null) {
                break missingId;
            }

            id = R.id.et_waist;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_waist) == null) {
                break missingId;
            }

            id = R.id.et_weight;
            if (ViewBindings.<EditText>findChildViewById(rootView, R.id.et_weight) == null) {
                break missingId;
            }

            // iv_close is checked last, so a layout missing only the close icon still passes every
            // EditText check first.
            id = R.id.iv_close;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_close) == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new PopupAddDataBinding((LinearLayout) rootView);
        }
        // Converts the int ID left in id into its resource name so the exception message says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
