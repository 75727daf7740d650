/*
 * Inflates the water record list item item_water_record and wraps its LinearLayout root. bind
 * checks for one ImageView and two TextViews, the last of which is textWord4, and throws on the
 * first one missing. When all are found, the binding keeps only the root.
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
 * 饮水记录列表项 ViewBinding
 */
public final class ItemWaterRecordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ItemWaterRecordBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWaterRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and then added to parent only when attachToParent is
        // true, so the item root is what gets bound.
        View root = inflater.inflate(R.layout.item_water_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaterRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first two checks pass int IDs written as numbers rather than R.id fields. They
            // are tracked the same way: id holds that number when its view is missing.
            id = 2131231069;
            if (ViewBindings.<ImageView>findChildViewById(rootView, 2131231069) == null) {
                break missingId;
            }

            id = 2131232186;
            if (ViewBindings.<TextView>findChildViewById(rootView, 2131232186) == null) {
                break missingId;
            }

            // Reached only when the ImageView and the first TextView were both found.
            id = R.id.textWord4;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.textWord4) == null) {
                break missingId;
            }

            // Casting after the checks means a wrong root type surfaces as ClassCastException only
            // when every child is present.
            return new ItemWaterRecordBinding((LinearLayout) rootView);
        }
        // getResourceName throws Resources.NotFoundException if id has no entry in the app's
        // resources, and that exception then replaces the missing-view error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
