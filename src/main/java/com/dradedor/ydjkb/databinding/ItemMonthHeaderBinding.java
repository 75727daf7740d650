/*
 * Inflates the month header layout item_month_header, whose root is one TextView, and keeps that
 * TextView as the binding's single view. Both inflate overloads go through bind, which only checks
 * for null and casts the root.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradedor.ydjkb.R;

/**
 * 月份表头 ViewBinding
 */
public final class ItemMonthHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemMonthHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the header TextView rather than parent; it joins
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_month_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonthHeaderBinding bind(@NonNull View rootView) {
        // A null argument fails here with the argument name, not later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException.
        TextView textView = (TextView) rootView;
        return new ItemMonthHeaderBinding(textView);
    }
}
